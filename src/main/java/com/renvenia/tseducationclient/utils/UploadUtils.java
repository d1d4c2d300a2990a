/*
 * Sends files to a server with HttpURLConnection POST requests. uploadReg writes a small text file
 * under the app's external documents directory and passes it to uploadFile, which sends it as a
 * multipart/form-data part and logs the first line of the reply. uploadLogFile sends a file's raw
 * bytes on a new background thread and logs success only for HTTP 200. All three catch and print
 * their failures and never rethrow.
 */
package com.renvenia.tseducationclient.utils;

import android.content.Context;
import android.os.Environment;

import com.renvenia.tseducationclient.base.ContentKey;
import com.renvenia.tseducationclient.http.ServiceAPI;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URL;

public class UploadUtils {

    /**
     * 注册文件上传
     */
    public static void uploadReg(Context context){
        String filePath = context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).getAbsolutePath() + ContentKey.File_Path + "listat.txt";
        File aFile = new File(filePath);
        PrintWriter out = null;
        try {
            // FileWriter overwrites any earlier listat.txt, and the writer is closed before
            // uploadFile reads the file, so the line is on disk first.
            out = new PrintWriter(new BufferedWriter(new FileWriter(aFile)));
            String uid = "id："+ "1001001001";
            out.println(uid);
            out.close();
            // This upload runs on the calling thread and blocks it until the reply line is read.
            uploadFile(ServiceAPI.BASE_URL + "upload/uploadfile.php?foldername=test123", filePath);//开始文件传输
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void uploadFile(String CONTENT, String localPath){
        final String end = "\r\n";
        final String twoHyphens = "--";
        final String boundary =  "******";
        try {
            URL url =new URL(CONTENT);
            HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
            //设置传输数据的大小最大值：分块传送某个大小的文件时最有用
            httpURLConnection.setChunkedStreamingMode(128 * 1024);

            // Allow Inputs & Outputs
            httpURLConnection.setDoInput(true);
            httpURLConnection.setDoOutput(true);
            // Don't use a cached copy.
            httpURLConnection.setUseCaches(false);
            // Use a post method.
            httpURLConnection.setRequestMethod("POST");
            httpURLConnection.setRequestProperty("Connection", "Keep-Alive");
            httpURLConnection.setRequestProperty("Charset", "UTF-8");
            httpURLConnection.setRequestProperty("Content-Type", "multipart/form-data;" + "boundary=" + boundary);
            // The body is framed by hand: a "--" boundary line, the part header with the file name
            // and a blank line, the file bytes, a line break, then the closing boundary with a
            // trailing "--".
            DataOutputStream dos = new DataOutputStream( httpURLConnection.getOutputStream() );
            // 发送文件数据
            dos.writeBytes(twoHyphens + boundary + end);
            dos.writeBytes("Content-Disposition: form-data; name=\"file\"; filename=\""
                    + new File(localPath).getName() + "\"" + end + end);
            // The file is copied in 8 KB blocks, and its stream closes itself before the closing
            // boundary is written.
            try (FileInputStream fis = new FileInputStream(localPath)) {
                byte[] buffer = new byte[8192]; // 8k
                int count = 0;
                while ((count = fis.read(buffer)) != -1) { dos.write(buffer, 0, count); }
            }
            dos.writeBytes(end);
            dos.writeBytes(twoHyphens + boundary + twoHyphens + end);
            dos.flush();
            // Reading the input stream completes the request; only the first line of the reply is
            // logged, and makeLog ignores a null line.
            InputStream is = httpURLConnection.getInputStream();
            InputStreamReader isr = new InputStreamReader( is, "utf-8" );
            BufferedReader br = new BufferedReader( isr );
            LogUtils.makeLog("UploadUtils", br.readLine());
            dos.close();
            is.close();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public static void uploadLogFile(final String uploadUrl, final String oldFilePath) {
        // A missing file returns at once without starting a thread.
        if(!new File(oldFilePath).exists()){
            return;
        }
        // The work runs on a fresh thread, so the method returns before the upload finishes and
        // callers get no result.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    URL url = new URL(uploadUrl);
                    HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();

                    // 允许输入输出流
                    httpURLConnection.setDoInput(true);
                    httpURLConnection.setDoOutput(true);
                    httpURLConnection.setUseCaches(false);//不允许缓存
                    // Connect and read timeouts are 50000 ms each.
                    httpURLConnection.setConnectTimeout(50000);
                    httpURLConnection.setReadTimeout(50000);

                    // 使用POST方法
                    httpURLConnection.setRequestMethod("POST");
                    httpURLConnection.setRequestProperty("Connection", "Keep-Alive");
                    httpURLConnection.setRequestProperty("Charset", "UTF-8");
                    httpURLConnection.setRequestProperty("Content-Type", "text/plain");
                    httpURLConnection.setRequestProperty("enctype", "multipart/form-data");
                    // Here the body is the file's raw bytes in 1 KB blocks, with no multipart
                    // framing; both streams close before the response code is read.
                    try (DataOutputStream dos = new DataOutputStream(httpURLConnection.getOutputStream());
                         FileInputStream fis = new FileInputStream(oldFilePath)) {
                        int byteCount = 1024;
                        byte[] buffer = new byte[byteCount];

                        int count;
                        while ((count = fis.read(buffer)) != -1) {
                            dos.write(buffer, 0, count);
                        }
                        dos.flush();
                    }

                    // Only code 200 is logged as success; any other code logs nothing.
                    int responseCode = httpURLConnection.getResponseCode();
                    if (responseCode == 200) {
                        LogUtils.makeLog("UploadUtils", "文件上传成功！上传文件为：" + oldFilePath);
                        LogUtils.makeLog("UploadUtils", "文件上传成功！上传文件为：" + httpURLConnection.getResponseMessage());
                    }
                } catch (Exception e) {
                    // Network or file errors log the path and the exception text through LogUtils.
                    e.printStackTrace();
                    LogUtils.makeLog("UploadUtils", "文件上传失败！上传文件为：" + oldFilePath);
                    LogUtils.makeLog("UploadUtils", "报错信息toString：" + e.toString());
                }
            }
        }).start();
    }
}
