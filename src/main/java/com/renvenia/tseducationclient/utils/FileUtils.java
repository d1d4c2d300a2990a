/*
 * Keeps data text files in a folder under the app's external documents directory and passes their
 * decoded contents to callers. On first launch initAssetsData copies the bundled ts_data .txt
 * assets into that folder, guarded by a preference flag. getData2SDCard and getListAtData then
 * serve a file from this cache or download it (per-user URL, then the public files URL, then the
 * bundled asset). They save each download with TextToFile and run the text through TransData
 * before calling OnDataListener. clearCacheFile empties the folder, GetUserDIR builds a string
 * from a user id, and reportUserRead posts a reading record to the server.
 */
package com.renvenia.tseducationclient.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.renvenia.tseducationclient.MyApplication;
import com.renvenia.tseducationclient.http.ServiceAPI;
import com.renvenia.tseducationclient.base.ContentKey;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;

import okhttp3.Call;
import okhttp3.Response;

public class FileUtils {

    /**
     * Writes the stream to the cache folder and creates any subfolders named in fName: "a/b/c.txt"
     * appends "a/b/" to the folder and names the file "c.txt". The stream is copied one byte at a
     * time and is not closed here, so the caller must close it. Write failures are printed and not
     * thrown.
     */
    public static void save2SDCard(Context context, String fName, InputStream in) throws IOException {
        String PATH = context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).getAbsolutePath() +
                ContentKey.File_Path;
        String sub_dir;
        int index = fName.lastIndexOf('/');
        // index > 0 means a single leading slash (index 0) is not treated as a subfolder.
        if (index > 0) {
            sub_dir = fName.substring(0, index + 1);
            fName = fName.substring(index + 1);
            PATH += sub_dir;
        }
        LogUtils.makeLog("FileUtils", PATH);
        File dir = new File(PATH);
        if (!dir.exists()) {
            if (!dir.mkdirs()) {
                System.out.println("Unable to create external cache directory");
            }
        }
        File saveFile = new File(PATH + fName);
        OutputStream out = null;
        try {
            out = new FileOutputStream(saveFile);
            int temp;
            while ((temp = in.read()) != -1) {
                out.write(temp);
            }
            out.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                out.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Overwrites fName in the cache folder with strcontent, using FileWriter's default charset. An
     * IOException is printed and swallowed, so callers cannot tell whether the write happened.
     */
    public static void TextToFile(Context context, String fName, String strcontent)
    {
        try {
            File flist = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).getAbsolutePath() +
                    ContentKey.File_Path);
            if (!flist.exists())
                flist.mkdirs();

            String strFilePath = context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).getAbsolutePath() +
                    ContentKey.File_Path + fName ;
            // The base folder exists by now; only a name with a '/' after its first character
            // needs parent folders.
            if (fName.indexOf('/') > 0)
            {
                MakeSubDir(strFilePath);
            }
            File fTemp = new File(strFilePath);
            FileWriter fFile = new FileWriter(fTemp);
            fFile.write(strcontent);
            fFile.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }
    /**
     * Creates every folder before the last '/' of a full path, so "/d/cache/a/b.txt" creates
     * "/d/cache/a". A path with no '/' is ignored.
     */
    public static void MakeSubDir(String strFileName) {
        int nPos = strFileName.lastIndexOf('/');
        if (nPos < 0)
            return;
        String strDir = strFileName.substring(0, nPos);
        File dir = new File(strDir);
        if (!dir.exists()) {
            if (!dir.mkdirs()) {
                System.out.println("Unable to create subdirectory");
            }
        }
    }

    /**
     * Delivers a file's decoded text to listener at most once per call: the cached copy if it
     * decodes to something non-empty, otherwise a download. Each download drops a leading
     * byte-order mark, is saved with TextToFile and is decoded with TransData. If an exception is
     * caught along the way, the listener is not called. The method returns before any network
     * result arrives.
     */
    public static void getData2SDCard(final Context context, final String fileName,final OnDataListener listener){
        String filePath = context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).getAbsolutePath() +
                ContentKey.File_Path + fileName;
        LogUtils.makeLog("FileUtils", filePath);
        File file = new File(filePath);
        StringBuilder stringBuilder = new StringBuilder();
        // Names containing "news" always skip the cache and are fetched again.
        if (file.exists()&&!fileName.contains("news")){
            try {
                // Lines are joined without their line breaks before decoding.
                InputStreamReader in = new InputStreamReader(
                        new FileInputStream(file), "UTF-8");
                BufferedReader bufferedReader = new BufferedReader(in);
                String mimeTypeLine = null;
                while ((mimeTypeLine = bufferedReader
                        .readLine()) != null) {
                    stringBuilder.append(mimeTypeLine);
                }
                in.close();
                bufferedReader.close();
                LogUtils.makeLog("FileUtils", "result = " + stringBuilder.toString());
                LogUtils.makeLog("FileUtils", "result = " + TransData(stringBuilder.toString()));

                // An empty decode means the cache is unusable, because TransData returns "" when
                // its header or check fails. In that case the public copy is fetched; the per-user
                // URL is not tried on this path.
                if (TextUtils.isEmpty(TransData(stringBuilder.toString()))){
                    String path = ServiceAPI.BASE_URL + "data/upload/publicfiles/" + fileName;
                    LogUtils.makeLog("FileUtils", path);
                    OkGo.<String>get(path)
                            .tag(context)
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(String response, Call call, Response response2) {
                                    try {
                                        if (response.startsWith("\ufeff")) {
                                            response = response.substring(1);
                                        }
                                        TextToFile(context,fileName,response);
                                        listener.getBaseInfo(TransData(response));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                @Override
                                public void onError(Call call, Response response, Exception e) {
                                    super.onError(call, response, e);
                                    // Last resort: the bundled asset text is passed on as read,
                                    // without TransData.
                                    listener.getBaseInfo(AssetsUtils.getAssetsFileStr(context, "ts_data/" + fileName));
                                }
                            });
                    return;
                }
                listener.getBaseInfo(TransData(stringBuilder.toString()));
            }catch (Exception e){
                e.printStackTrace();
            }
        }else {
            // With no usable cache, the per-user URL built from LoginUtils.getUid() is tried
            // first. The public files URL is tried from its onError, and the bundled asset from
            // that request's onError.
            String path = ServiceAPI.BASE_URL + "data/upload/" + LoginUtils.getUid() + "/" + fileName;
            LogUtils.makeLog("FileUtils", path);
            OkGo.<String>get(path)
                    .tag(context)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String response, Call call, Response response2) {
                            try {
                                if (response.startsWith("\ufeff")) {
                                    response = response.substring(1);
                                }
                                TextToFile(context,fileName,response);
                                listener.getBaseInfo(TransData(response));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            LogUtils.makeLog("FileUtils","" + LoginUtils.getUid());
                            String path = ServiceAPI.BASE_URL + "data/upload/publicfiles/" + fileName;
                            LogUtils.makeLog("FileUtils","path = " + path);

                            OkGo.<String>get(path)
                                    .tag(context)
                                    .execute(new StringCallback() {
                                        @Override
                                        public void onSuccess(String response, Call call, Response response2) {
                                            try {
                                                if (response.startsWith("\ufeff")) {
                                                    response = response.substring(1);
                                                }
                                                LogUtils.makeLog("FileUtils","" + response);
                                                LogUtils.makeLog("FileUtils","" + TransData(response));
                                                TextToFile(context,fileName,response);
                                                listener.getBaseInfo(TransData(response));
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }

                                        @Override
                                        public void onError(Call call, Response response, Exception e) {
                                            super.onError(call, response, e);

                                            String file_name = "ts_data/"+ fileName;
                                            listener.getBaseInfo(AssetsUtils.getAssetsFileStr(context, file_name));
                                        }

                                        @Override
                                        public void onAfter(String response, Exception e) {
                                            super.onAfter(response, e);
                                        }
                                    });
                        }

                        @Override
                        public void onAfter(String response, Exception e) {
                            super.onAfter(response, e);
                        }
                    });
        }
    }



    /**
     * Always downloads from the per-user URL, falls back to the public files URL, and saves
     * whatever arrives to the cache. The listener is fed in onAfter by reading the cache file
     * back, so it receives the TransData result of the saved file rather than the response itself.
     * If no cache file exists at that point, the listener is not called.
     */
    public static void getListAtData(final Context context, final String fileName, final OnDataListener listener){
        String path = ServiceAPI.BASE_URL + "data/upload/" + LoginUtils.getUid()+ "/" + fileName;
        LogUtils.makeLog("FileUtils", path);
        OkGo.<String>get(path)
                .tag(context)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String response, Call call, Response response2) {
                        try {
                            if (response.startsWith("\ufeff")) {
                                response = response.substring(1);
                            }
                            LogUtils.makeLog("FileUtils", "" + response);
                            // Only saves the file; the listener is called from onAfter.
                            TextToFile(context,fileName,response);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        String path = ServiceAPI.BASE_URL + "data/upload/publicfiles/" + fileName;
                        LogUtils.makeLog("FileUtils", path);
                        OkGo.<String>get(path)
                                .tag(context)
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(String response, Call call, Response response2) {
                                        try {
                                            if (response.startsWith("\ufeff")) {
                                                response = response.substring(1);
                                            }
                                            LogUtils.makeLog("FileUtils", "" + response);
                                            TextToFile(context,fileName,response);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    @Override
                                    public void onError(Call call, Response response, Exception e) {
                                        super.onError(call, response, e);
                                    }
                                    @Override
                                    public void onAfter(String response, Exception e) {
                                        super.onAfter(response, e);
                                        // Unlike the outer onAfter, there is no e == null check
                                        // here, so an older cached file is delivered even if this
                                        // download failed.
                                        String filePath = context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).getAbsolutePath() +
                                                ContentKey.File_Path + fileName;
                                        LogUtils.makeLog("FileUtils", filePath);
                                        File file = new File(filePath);
                                        StringBuilder stringBuilder = new StringBuilder();
                                        if (file.exists()) {
                                            try {
                                                InputStreamReader in = new InputStreamReader(
                                                        new FileInputStream(file), "UTF-8");
                                                BufferedReader bufferedReader = new BufferedReader(in);
                                                String mimeTypeLine = null;
                                                while ((mimeTypeLine = bufferedReader
                                                        .readLine()) != null) {
                                                    stringBuilder.append(mimeTypeLine);
                                                }
                                                in.close();
                                                bufferedReader.close();
                                                LogUtils.makeLog("FileUtils",TransData(stringBuilder.toString()));
                                                listener.getBaseInfo(TransData(stringBuilder.toString()));
                                            }catch (Exception ex){
                                                ex.printStackTrace();
                                            }
                                        }
                                    }
                                });
                    }
                    @Override
                    public void onAfter(String response, Exception e) {
                        super.onAfter(response, e);
                        // Reading the file here rather than in onSuccess means the listener gets
                        // the copy onSuccess has just written. e is non-null when the request
                        // failed.
                        String filePath = context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).getAbsolutePath() +
                                ContentKey.File_Path + fileName;
                        LogUtils.makeLog("FileUtils", filePath);
                        File file = new File(filePath);
                        StringBuilder stringBuilder = new StringBuilder();
                        // After a failed download the fallback below delivers the cached copy.
                        if (e == null && file.exists()) {
                            try {
                                InputStreamReader in = new InputStreamReader(
                                        new FileInputStream(file), "UTF-8");
                                BufferedReader bufferedReader = new BufferedReader(in);
                                String mimeTypeLine = null;
                                while ((mimeTypeLine = bufferedReader
                                        .readLine()) != null) {
                                    stringBuilder.append(mimeTypeLine);
                                }
                                in.close();
                                bufferedReader.close();
                                LogUtils.makeLog("FileUtils",TransData(stringBuilder.toString()));
                                listener.getBaseInfo(TransData(stringBuilder.toString()));
                            }catch (Exception ex){
                                ex.printStackTrace();
                            }
                        }

                    }
                });
    }

    /**
     * On its first run, copies every .txt asset directly under ts_data into the cache folder, then
     * sets the preference flag. Later calls only call complete. If listing or opening an asset
     * throws an IOException, the flag stays unset and complete is not called. A file that
     * save2SDCard fails to write does not stop the flag from being set.
     */
    public static void initAssetsData(Context context, final OnInitListener listener){
        try {
            if (!getInitStatus())
            {
                String[] file_array = context.getAssets().list("ts_data");
                for (int i = 0; i < file_array.length; i++)
                {
                    LogUtils.makeLog("FileUtils", "file_array = " + file_array[i]);
                    String filename = file_array[i];
                    // Other asset names are skipped.
                    if (filename.endsWith(".txt"))
                    {
                        InputStream fAssets = context.getAssets().open("ts_data/" + filename);
                        save2SDCard(context, filename, fAssets);
                        fAssets.close();
                    }
                }
                // Set only after the loop, so an exception part way leaves it false and the next
                // call copies every file again.
                setInitStatus(true);

            }
            listener.complete();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes cached files on a new background thread, so the method returns before deletion
     * finishes.
     */
    public static void clearCacheFile(final Context context){
        new Thread(new Runnable() {
            @Override
            public void run() {
                String PATH =  context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).getAbsolutePath() +
                        ContentKey.File_Path;
                delFile(new File(PATH));
            }
        }).start();
    }
    /**
     * Recurses through folders and deletes files, but never deletes a folder itself; a missing
     * path returns at once. The contains checks also keep any longer name that includes list.txt
     * or listat.txt.
     */
    static void delFile(File fsFile) {
        if (!fsFile.exists())
            return;

        if (fsFile.isFile())
        {
            // list.txt and listat.txt are kept
            if (!fsFile.getName().contains("list.txt") && !fsFile.getName().contains("listat.txt"))
                fsFile.delete();
            return;
        }

        File[] sub = fsFile.listFiles();
        for (File aSub : sub) {
            delFile(aSub);
        }

    }

    /**
     * Receives TransData output, or the raw asset text in the last fallback of getData2SDCard.
     */
    public interface OnDataListener {
        void getBaseInfo(String data);
    }

    /**
     * Called by initAssetsData after the assets are copied, or at once if they were copied on an
     * earlier run.
     */
    public interface OnInitListener {
        void complete();
    }

    /**
     * Stores the first-run copy flag under "file_init_status", and apply writes it in the
     * background. Passing false makes the next initAssetsData call copy the assets again.
     */
    public static void setInitStatus(boolean initStatus ){
        SharedPreferences.Editor editor = MyApplication.sf.edit();
        editor.putBoolean("file_init_status", initStatus);
        editor.apply();
    }

    /**
     * Defaults to false, so a fresh install copies the assets.
     */
    private static boolean getInitStatus(){
        return MyApplication.sf.getBoolean("file_init_status", false);
    }

    /**
     * Appends an uppercase hex number derived from uid to the decimal uid. Trace for uid 7: the
     * remainders 7%5 through 7%9 give the digits "21077", and the XOR of the characters of
     * "721077" is 4. Then 21077 + 4 * 0xFFF = 37457 = 0x9251, so the result is "79251".
     */
    public static String GetUserDIR(int uid)
    {
        // The literal only gives the builder a length of five; every character is overwritten
        // below.
        String Inputstd = "12345";
        String stduid = String.valueOf(uid);
        int tempint = uid;
        StringBuilder sb = new StringBuilder(Inputstd);
        // five digits from uid modulo 5..9
        for (int j = 5; j < 10; j++)
        {
            int temp1 = tempint % j;
            temp1 += 0x30;
            char ch = (char)temp1;
            sb.setCharAt(j - 5, ch);
        }
        String mydirName = sb.toString();

        String temp = stduid + mydirName;
        char ch = '\0';
        for (int j = 0; j < temp.length(); j++)
            ch ^= temp.charAt(j);
        int nstdno = Integer.parseInt(mydirName);
        nstdno += ch * 0xFFF;
        stduid = stduid + String.format("%X", nstdno);
        return stduid;
    }

    /**
     * Decodes text that starts with '`' and is at least 22 characters long; null returns null, and
     * any other input comes back unchanged. The work runs on the GBK bytes: unescape, then a
     * header-driven reorder and XOR of the body, then a length and checksum test that returns ""
     * on failure. The result is the bytes from index 21 if bytes 11..15 match mMagic, otherwise a
     * GBK string trimmed to where JSON text begins.
     */
    public static String TransData(String Rawdata)throws  Exception{
        if (Rawdata == null)
            return null;
        byte[] org_data=Rawdata.getBytes("GBK");
        if (Rawdata.length()<22)
            return Rawdata;
        if ('`'!=Rawdata.charAt(0))
            return Rawdata;

        // unescape the 0xb0-prefixed byte sequences in place
        int StrL = org_data.length, mCount = 0;
        // Bytes below 0x80 are copied as they are, and 0xb0 followed by one of five marker bytes
        // becomes one fixed byte. Any other byte with the high bit set that no branch matches is
        // dropped. mCount is the compacted length; it never passes the read position, so writing
        // in place is safe for unread bytes.
        for (int  p = 0;p < StrL;p++){
            if (0 == (org_data[p] & 0x80)){
                org_data[mCount++] = org_data[p];
            }else if (org_data[p] == (byte)0xb0 && org_data[p+1] == (byte)0xfe){
                org_data[mCount++] = -128;
                p++;
            }else if (org_data[p] == (byte)0xb0 && org_data[p+1] == (byte)0xfc){
                org_data[mCount++] = -118;
                p++;
            }else if (org_data[p] == (byte)0xb0 && org_data[p+1] == (byte)0xfd){
                org_data[mCount++] = 0x0A;
                p++;
            }else if (org_data[p] == (byte)0xb0 && org_data[p+1] == (byte)0xfa) {
                org_data[mCount++] = -115;
                p++;
            }else if (org_data[p] == (byte)0xb0 && org_data[p+1] == (byte)0xfb){
                org_data[mCount++] = 0x0D;
                p++;
            }else if (org_data[p] == (byte)0xb0 && (org_data[p+1] < (byte)0xfc && org_data[p+1] > (byte)0xa0)){
                // the following mTimes bytes get their high bit set
                int mTimes = org_data[p+1] - (byte)0xa0;
                p += 2;
                for (int a = 0;a< mTimes && p < StrL;a++){
                    org_data[mCount++] = (byte)(org_data[p++] | 0xFF80);
                }
                p--;
            }
        }
        if (mCount > StrL)
            org_data[mCount] = 0;
        if (mCount > StrL + 1)
            org_data[mCount + 1] = 0;
        if (mCount > StrL + 2)
            org_data[mCount + 2] = 0;

        // After unescaping, fewer than 11 bytes or a first byte other than '`' (96) gives "".
        if (mCount < 11 || 96 != org_data[0])
            return "";

        byte[] mKey = "1234567890".getBytes();
        byte[] mHead = "1234567890".getBytes();
        byte[] mSwap = "1234567890".getBytes();
        byte[] mMagic = "12345".getBytes();

        // the ten header bytes after '`' give the shuffle order and the xor key
        for (int j = 1; j < 11; j++)
            mHead[j - 1] = org_data[j];
        // mKey pairs header bytes from both ends: mKey[0] = mHead[9] ^ mHead[0], up to mKey[4] =
        // mHead[5] ^ mHead[4].
        for (int j = 0; j < 5; j++)
            mKey[j] = (byte)(mHead[9 - j] ^ mHead[j]);
        // mMark is the numeric value of the last header digit, so header byte '7' gives 7.
        byte mMark = (byte)(mHead[9] - 0x30);
        // Offsets j are relative to index 11, so j = 10 is absolute index 21, the first byte after
        // the length and checksum fields.
        int nBodyLen = mCount - 11;
        // Each full five-byte block from index 21 is permuted: byte k goes to slot mHead[k] - '0'
        // of mSwap, and slots 0..4 are written back. This is a true permutation only when the
        // first five header bytes are distinct digits 0..4. A tail shorter than five bytes stays
        // in place.
        for (int j = 10; j < nBodyLen - 4; j += 5) {
            for (int k = 0; k < 5; k++)
                mSwap[mHead[k] - 0x30] = org_data[j + k + 11];
            for (int k = 0; k < 5; k++)
                org_data[k + j + 11] = mSwap[k];
        }
        // The XOR covers every byte from index 21 to the end, with mKey cycling by j % 5. A result
        // equal to mMark is replaced by the key byte itself.
        for (int j = 10; j < nBodyLen; j++) {
            int idx = j + 11;
            byte mByte = (byte)(org_data[idx] ^ mKey[j % 5]);
            if (mByte == mMark)
                mByte = (byte)(mKey[j % 5] ^ 0);
            org_data[idx] = mByte;
        }
        // bPlain stays 1 only if bytes 11..15 equal mMagic, and it chooses the output path below.
        int bPlain = 1;
        for (int j = 0; j < 5; j++) {
            if (mMagic[j] != org_data[j + 11]) {
                bPlain = 0;
                break;
            }
        }

        // bytes 16..20 hold the data length and an xor checksum, zero stored as 0xff
        int nDataLen = nBodyLen - 10;
        byte len0 = (byte)(nDataLen & 0xff);
        byte len1 = (byte)(nDataLen >> 8 & 0xff);
        byte len2 = (byte)(nDataLen >> 16 & 0xff);
        byte len3 = (byte)(nDataLen >> 24 & 0xff);
        byte mCheck = 0;
        // mCheck is the XOR of the body after the XOR pass, from index 21 to mCount - 1.
        for (int j = 21; j < nBodyLen + 11; j++)
            mCheck ^= org_data[j];
        if (len0 == 0)
            len0 = -1;
        if (len1 == 0)
            len1 = -1;
        if (len2 == 0)
            len2 = -1;
        if (len3 == 0)
            len3 = -1;
        if (mCheck == 0)
            mCheck = -1;
        // Bytes 11..20 are untouched by the permutation and XOR, which start at index 21.
        if (org_data[16] != len0 || org_data[17] != len1 || org_data[18] != len2
                || org_data[19] != len3 || org_data[20] != mCheck)
            return "";

        if (bPlain == 0) {
            Charset charset = Charset.forName("GBK");
            // mOut keeps bytes 0..15 and drops the five check bytes 16..20; its last five slots
            // stay zero.
            byte[] mOut = new byte[mCount];
            int j;
            for (j = 0; j < 16; j++)
                mOut[j] = org_data[j];
            for (; j < mCount - 5; j++)
                mOut[j] = org_data[j + 5];
            String strData = charset.decode(ByteBuffer.wrap(mOut)).toString();
            // substring(0, 30) throws if the decoded text is shorter, and that reaches the caller
            // as an exception. getBytes here uses the default charset.
            byte[] mHeadData = strData.substring(0, 30).getBytes();
            for (int k = 0; k < 5; k++) {
                if (mMagic[k] != mHeadData[k + 11])
                    return "";
            }
            // the payload starts at the first JSON-looking position
            for (int k = 11; k < 22; k++) {
                if (strData.charAt(k) == '[' && strData.charAt(k + 1) == '{' && strData.charAt(k + 2) == '"')
                    return strData.substring(k);
            }
            // These fallbacks repair a missing opening: '{"I' gets '[' prepended and '"ID' gets
            // '[{'. With no match, the text from index 14 is returned.
            for (int k = 11; k < 22; k++) {
                if (strData.charAt(k) == '{' && strData.charAt(k + 1) == '"' && strData.charAt(k + 2) == 'I')
                    return "[" + strData.substring(k);
            }
            for (int k = 11; k < 22; k++) {
                if (strData.charAt(k) == '"' && strData.charAt(k + 1) == 'I' && strData.charAt(k + 2) == 'D')
                    return "[{" + strData.substring(k);
            }
            return strData.substring(14);
        }

        // Moves bytes 21..nBodyLen-1 down to index 0, zeroes the next two, and builds the String
        // from the whole array with the default charset, so bytes after those zeros stay in it.
        int n;
        for (n = 21; n < nBodyLen; n++)
            org_data[n - 21] = org_data[n];
        org_data[n - 21] = 0;
        org_data[n - 20] = 0;
        return new String(org_data);
    }

    /**
     * Posts a reading record to reginfo/userrec.php: acttype "10", fname, title, the current time
     * in milliseconds, an empty note, the stored phone and password, and a vr value from
     * getFixLenthString(6). The response is only logged and errors are ignored.
     */
    public static void reportUserRead(final Context context, String fname, String title){
        String note = "";
        String webPg = ServiceAPI.BASE_URL + "reginfo/userrec.php";
        OkGo.<String>post(webPg)
                .tag(context)
                .params("acttype","10")
                .params("fname",fname)
                .params("title",title)
                .params("timeM",System.currentTimeMillis()+"")
                .params("note",note)
                .params("phone",LoginUtils.getPhone())
                .params("password",LoginUtils.getPassword())
                .params("vr",SystemContentUtils.getFixLenthString(6))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String response, Call call, Response response2) {
                        Log.d("reportUserRead", response);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                    }
                });
    }
}
