/*
 * Turns Java strings into UTF-8 bytes by hand and unpacks a scrambled text format.
 * getUTF8BytesFromGBKString encodes each char as one to three UTF-8 bytes, and
 * getUTF8StringFromGBKString decodes those bytes back into a string. JiemiData takes text that
 * begins with '`' and works on its GBK bytes in place. It removes a byte escaping, reorders and
 * XORs the payload using ten key bytes that follow the marker, checks five fixed header bytes, and
 * returns the payload as a string.
 */
package com.renvenia.tseducationclient.utils;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;

public class DecodeUtils {
    /**
     * 中文转换方法 gbk格式
     *
     * @param gbk
     * @return
     */
    public static String getUTF8StringFromGBKString(String gbk) {
        try {
            // For chars outside the surrogate range the bytes are standard UTF-8, so the returned
            // string equals the input. UTF-8 is always supported, so the InternalError branch is
            // not reached.
            return new String(getUTF8BytesFromGBKString(gbk), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new InternalError();
        }
    }

    /*转化*/
    public static byte[] getUTF8BytesFromGBKString(String gbkStr) {
        int n = gbkStr.length();
        // Three bytes per char is the most this encoder writes; the buffer is trimmed to the used
        // length at the end.
        byte[] utfBytes = new byte[3 * n];
        int k = 0;
        for (int i = 0; i < n; i++) {
            int m = gbkStr.charAt(i);
            if (m < 128 && m >= 0) {
                utfBytes[k++] = (byte) m;
                continue;
            }
            // Two-byte form: 'é' (0xE9) becomes 0xC3 0xA9. Larger chars use three bytes, e.g.
            // U+4E2D becomes 0xE4 0xB8 0xAD.
            if (m < 0x800) {
                utfBytes[k++] = (byte) (0xc0 | (m >> 6));
                utfBytes[k++] = (byte) (0x80 | (m & 0x3f));
                continue;
            }
            utfBytes[k++] = (byte) (0xe0 | (m >> 12));
            utfBytes[k++] = (byte) (0x80 | ((m >> 6) & 0x3f));
            utfBytes[k++] = (byte) (0x80 | (m & 0x3f));
        }
        if (k < utfBytes.length) {
            byte[] tmp = new byte[k];
            System.arraycopy(utfBytes, 0, tmp, 0, k);
            return tmp;
        }
        return utfBytes;
    }

    /**
     * Returns null for null input. Text shorter than 22 chars, or not starting with '`', is
     * returned unchanged; this length check counts chars, while later steps count bytes.
     */
    public static String JiemiData(String jiami) throws Exception {
        if (jiami == null) {
            return null;
        }

        byte[] src = jiami.getBytes("GBK");

        if (jiami.length() < 22 || '`' != jiami.charAt(0)) {
            return jiami;
        }

        // 扩展码、数据还原与最后的结果选择共用此计数
        int counter = 0;
        int dst_index = 0;
        // Compacts src in place, and dst_index never passes index. ASCII bytes are copied. The
        // pair 0xB0 0xFE becomes one 0x80. 0xB0 followed by a byte from 0xA1 to 0xFD starts a run.
        // Any other non-ASCII byte is dropped.
        for (int index = 0; index < src.length; ++index) {
            if (index > 5200) {
                ++dst_index;
                --dst_index;
            }
            if ((src[index] & 0xff80) == 0) {
                src[dst_index++] = src[index];
            } else if ((-80 == src[index]) && (-2 == src[index + 1])) {
                src[dst_index++] = (byte) 0x80;
                ++index;
            } else if (-80 == src[index] && -2 > src[index + 1] && -96 < src[index + 1]) { //扩展码逻辑
                // Run length is the second byte minus 0xA0: 0xB0 0xA3 gives 3, and the next three
                // bytes are copied with the top bit forced on (0x41 becomes 0xC1).
                int len = src[index + 1] - (byte) 0xa0; //扩展字节后边字节数
                index += 2;
                for (counter = 0; counter < len && index < src.length; ++index, ++counter) {
                    src[dst_index++] = (byte) (src[index] | 0xffffff80);//负数
                }
                // Steps back one so the outer loop's ++index lands on the first byte after the
                // run.
                --index;
            }
        }


        // After compaction, byte 0 is the '`' marker, bytes 1 to 10 are the key, bytes 11 to 15
        // are a check, bytes 16 to 20 are extra header bytes, and the payload starts at 21.
        if (dst_index < 11 || 0x60 != src[0]) {
            return "";
        }
        //先还原大小值
        byte[] cnsth = "1234567890".getBytes();
        byte[] key = "1234567890".getBytes();
        byte[] temp = "1234567890".getBytes();
        byte[] snesao = "1234567890".getBytes();
        byte[] cnsts = "1234567890".getBytes();

        for (int index = 1; index < 10 + 1; ++index) {
            key[index - 1] = src[index];
        }

        for (int index = 0; index < 5; ++index) {
            // Five mask bytes, each the XOR of a key byte and its mirror: key[0]=0x33 and
            // key[9]=0x35 give mask byte 0x06.
            cnsth[index] = (byte) (key[index] ^ key[10 - 1 - index]);
        }

        // Digit key[9] minus '0': a '7' gives 7.
        byte dstchk = (byte) (key[9] - 0x30); //计算校验

        // Each full 5-byte payload block is reordered. Byte m moves to slot key[m]-'0'. With key
        // "20413", bytes b0 to b4 become b1 b3 b0 b4 b2. A trailing partial block stays as it is.
        // A key byte outside '0' to '9' throws ArrayIndexOutOfBoundsException.
        for (int index = 21; index <= dst_index - 5; index += 5) {
            for (int m = 0; m < 5; ++m) {
                temp[key[m] - 0x30] = src[index + m];
            }

            for (counter = 0; counter < 5; ++counter) {
                src[index + counter] = temp[counter];
            }
        }
        //先解码数据
        for (int index = 21; index < dst_index; ++index) {
            // Index 21 gives (21-11)%5 = 0, so the mask cycles from its first byte at the start of
            // the payload. A result equal to dstchk is replaced by the mask byte itself.
            src[index] ^= cnsth[(index - 11) % 5];
            if (src[index] == dstchk) {
                src[index] = 0;
                src[index] ^= cnsth[(index - 11) % 5];
            }
        }

        for (int index = 0; index < 5; ++index) { //校验数据
            // Bytes 11 to 15 are not XORed and must equal ASCII "12345" as they stand, or "" is
            // returned.
            if (snesao[index] != src[11 + index]) {
                return "";
            }
        }

        int len = dst_index - 21;
        byte[] derss = new byte[4];
        byte[] derst = new byte[4];


        int dert1 = 0;
        dert1 |= len & 0xff;
        dert1 |= ((len >> 8) & 0xff) << 8;
        dert1 |= ((len >> 16) & 0xff) << 16;
        dert1 |= ((len >> 24) & 0xff) << 24;


        byte xorchk = 0;
        for (int i = 21; i < dst_index; ++i) {
            xorchk ^= src[i]; //计算异或校验码
        }
        // derst holds the payload length in little-endian order, with zero bytes replaced by 0xFF:
        // 300 (0x012C) gives 2C 01 FF FF.
        derst[0] = (byte) (dert1 & 0xff);
        derst[1] = (byte) ((dert1 >> 8) & 0xff);
        derst[2] = (byte) ((dert1 >> 16) & 0xff);
        derst[3] = (byte) ((dert1 >> 24) & 0xff);

        for (int i = 0; i < 4; ++i) {
            if (derst[i] == 0x0) {
                derst[i] = (byte) 0xFF;
            }
        }
        for (int i = 0; i < 4; ++i) {
            derss[i] = src[16 + i];
        }

        if (derss[0] == derst[0] && derss[1] == derst[1] && derss[2] == derst[2] && derss[3] == derst[3]) {
            byte derflag = src[20];
        }
//Asc编码 去掉标识符
        int end;
        // Moves the payload to the start of src and writes a 0 after it. The decoders below read
        // the whole of src, including that 0 and any bytes after it.
        for (end = 21; end < dst_index; ++end) {
            src[end - 21] = src[end];
        }
        src[end - 21] = 0;
        String showdata2 = "";
        String showdata = "";
        String showdata3 = "";
        String showdata4 = "";
        String showdata5 = "";
        String showdata6 = "";
        String showdata7 = "";
        String showdata1 = "";
        Charset charset = Charset.forName("GBK");
        // The same bytes become several strings. showdata1 is a GBK decode. showdata2 and
        // showdata7 re-encode that with the platform charset and read the result as UTF-8.
        // showdata4 and showdata5 pass through the hand encoder. showdata6 uses the platform
        // charset, and showdata and showdata3 decode as UTF-8.
        showdata1 = charset.decode(ByteBuffer.wrap((src))).toString();
        showdata2 = new String(showdata1.getBytes(),"utf-8");
        Charset encode = Charset.forName("utf-8");
        showdata7 = new String(charset.decode(ByteBuffer.wrap((src))).toString().getBytes(),"utf-8");
        showdata4 = getUTF8StringFromGBKString(showdata1);
        showdata6 = new String(src);
        showdata5 = getUTF8StringFromGBKString(showdata6);
        showdata = new String(src, "UTF-8");
        showdata3 = new String(src, "utf-8");
        // counter ends at 5 whenever the block loop at 774 ran at least once (dst_index of 26 or
        // more), so showdata2 is returned then. Otherwise counter holds the length of the last
        // escape run, or 0 if there was none; for example a run of 3 reaches the final else.
        if (counter == 5) return showdata2;
        if (counter == 1) return showdata1;
        if (counter == 0) return showdata6;
        if (counter == 2) return showdata3;
        if (counter == 6) return showdata4;
        if (counter == 7) return showdata7;
        if (counter == 8) return showdata5;
        else return showdata;

    }
}
