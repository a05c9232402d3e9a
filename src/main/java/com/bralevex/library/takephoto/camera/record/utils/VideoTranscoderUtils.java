/*
 * Re-encodes a video with the Qiniu short-video SDK at one of nine fixed bitrates, keeping the
 * source's width, height and rotation. It also copies files on a background thread. Transcode
 * outcomes reach the caller through PLVideoSaveListener, and setup exceptions arrive there as
 * onSaveVideoFailed(-1111). Copy outcomes go through CopyListener, where a null path means the
 * copy threw.
 */
package com.bralevex.library.takephoto.camera.record.utils;

import android.content.Context;
import android.util.Log;

import com.qiniu.pili.droid.shortvideo.PLMediaFile;
import com.qiniu.pili.droid.shortvideo.PLShortVideoTranscoder;
import com.qiniu.pili.droid.shortvideo.PLVideoSaveListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

public class VideoTranscoderUtils {

    //支持的九个视频码率
    public static final int[] ENCODING_BITRATE_LEVEL_ARRAY = new int[]{500 * 1000, 800 * 1000, 1000 * 1000, 1200 * 1000, 1600 * 1000, 2000 * 1000, 2500 * 1000, 4000 * 1000, 8000 * 1000};


    /**
     * The level is an index into the bitrate table and is clamped first, so level 3 encodes at
     * 1,200,000 bps and level 20 at 8,000,000 bps.
     */
    public static void VideoTranscoder(Context context, int level, String sourthPath,
                                       String targetPath,
                                       PLVideoSaveListener callback) {

        try {
            PLShortVideoTranscoder mShortVideoTranscoder = new PLShortVideoTranscoder(context,
                    sourthPath,//源文件
                    targetPath);//输出路径
            // The source metadata supplies the output dimensions and rotation, so only the bitrate
            // differs from the input.
            PLMediaFile mPLMediaFile = new PLMediaFile(sourthPath);

            mShortVideoTranscoder.transcode(mPLMediaFile.getVideoWidth(),
                    mPLMediaFile.getVideoHeight(),
                    ENCODING_BITRATE_LEVEL_ARRAY[limitLevel(level)],//码率
                    mPLMediaFile.getVideoRotation(),
                    callback
            );
        } catch (Exception e) {
            Log.e("------>压缩实例化", String.valueOf(e.getMessage()));
            // An exception from building the transcoder, reading metadata or starting the
            // transcode is reported through the same callback with the fixed code -1111.
            callback.onSaveVideoFailed(-1111);
        }
    }


    /**
     * Clamps the level to the index range 0..8: -2 becomes 0, 12 becomes 8, and 4 stays 4.
     */
    private static int limitLevel(int level) {
        if (level > ENCODING_BITRATE_LEVEL_ARRAY.length - 1) {
            level = ENCODING_BITRATE_LEVEL_ARRAY.length - 1;
        }
        if (level < 0) {
            level = 0;
        }
        return level;
    }





    /**
     * This returns at once. The copy runs on a new thread, and the listener is called on that
     * thread rather than the caller's.
     */
    public static void copyFile(String oldFilePath, String newFilePath, CopyListener copyListener) {
       Log.e("=======>",newFilePath);
                new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        try {
                            FileInputStream fis = new FileInputStream(new File(oldFilePath));


                            byte[] temp = new byte[1024];  //缓冲区，一会每次拷贝1024个字节
                            File file = new File(newFilePath);
                            // An existing target is opened for writing, which truncates it before
                            // the copy.
                            if (file.exists() || file.createNewFile()) {
                                FileOutputStream fos = new FileOutputStream(file);

                                int len;
                                // read returns how many bytes it filled, so only len bytes are
                                // written; the last chunk is usually shorter than 1024.
                                while ((len = fis.read(temp)) != -1) {//读取数据到缓冲区

                                    fos.write(temp, 0, len);//写到新文件里

                                }
                                fis.close();//关闭流
                                fos.close();
                                Log.e("------->", "拷贝完成: "+file.getAbsolutePath() );
                                copyListener.onSuccess(file.getAbsolutePath());

                            }
                        } catch (Exception e) {

                            Log.e("=------>", "copyFile: " + e.getMessage());

                            e.printStackTrace();
                            // Failure reuses onSuccess with null, so listeners must check for
                            // null.
                            copyListener.onSuccess(null);

                        }


                    }
                }.start();
            }
        

    public interface CopyListener {
        void onSuccess(String filePath);

    }
}
