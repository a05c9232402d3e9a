/*
 * Resolves and manages the on-disk files for voice data: a lazily cached base directory under the
 * SD card root, a listening subfolder that clearListeningCache empties, and target files named by
 * the MD5 of their URL. getTargetFile and isFileMatchUrl share that naming, so a file produced by
 * the first is recognised by the second.
 */
package com.baidu.navisdk.ui.navivoice.utils;

import com.baidu.navisdk.util.common.AppPathConfig;
import com.baidu.navisdk.util.common.FileUtils;
import com.baidu.navisdk.util.common.LogUtil;
import com.baidu.navisdk.util.common.MD5Utils;
import com.baidu.navisdk.util.common.SdcardUtils;

import java.io.File;
import java.io.IOException;

public class VoiceFileUtils {

    //保存目录
    private static String voiceDataDir;

    /**
     * 重新创建文件，防止目录不存在
     * @param path
     * @throws IOException
     */
    public static void recreateFile(String path) throws IOException {
        File file = new File(path);
        // An existing file is deleted and recreated empty; otherwise missing parent directories
        // are created first.
        if (file.exists()) {
            file.delete();
        } else {
            File dir = file.getParentFile();
            if (!dir.exists()) {
                dir.mkdirs();
            }
        }
        file.createNewFile();
    }

    /**
     * 根据videoUrl，获得目标文件
     * @param videoUrl
     * @return
     */
    public static File getTargetFile(String targetFilePath, String videoUrl) {
        File targetFile = null;
        try {
            // Example: a url ending in "/v1.mp4" gives "<md5 of url>.mp4"; a url without any '.'
            // makes lastIndexOf return -1, substring throws, and null is returned.
            String videoExtension = videoUrl.substring(videoUrl.lastIndexOf("."), videoUrl.length());
            String md5Name = MD5Utils.toMD5(videoUrl);
            String filename = targetFilePath + File.separator +md5Name + videoExtension;
            targetFile = new File(filename);
        } catch (Exception e) {
            if (LogUtil.LOGGABLE) {
                LogUtil.e("voice_page-VoiceFileUtils", "getTargetFile-> 文件创建失败，url= " + videoUrl);
            }
        }
        return targetFile;
    }

    /**
     * 清除试听的缓存列表
     */
    public static void clearListeningCache() throws IOException {
        final File dir = getListeningDir();
        if (dir != null && dir.exists()) {
            FileUtils.deleteDir(dir.getAbsolutePath());
        }
    }

    /**
     * 判断文件是否对应该 url
     * @param videoUrl
     * @param filePath
     * @return
     */
    public static boolean isFileMatchUrl(String videoUrl, String filePath) {
        // The same reference, both null included, or equal strings count as a match before any
        // hashing.
        if (videoUrl == filePath) {
            return true;
        }

        if (videoUrl != null && videoUrl.equals(filePath)) {
            return true;
        }

        final File file = new File(filePath);
        final String name = file.getName();
        final String MD5 = MD5Utils.toMD5(videoUrl);
        // Otherwise a match needs the file name to begin with the MD5 of the url, as getTargetFile
        // produces.
        if (name != null && name.startsWith(MD5)) {
            return true;
        }
        return false;
    }

    /**
     * 获得保存目录
     * @param dirName
     * @return
     */
    public static String getVoiceFilePath(String dirName) {
        // Computed once and cached in the static field, so later changes to the SD card root or
        // app folder name are not picked up.
        if (voiceDataDir == null) {
            voiceDataDir = SdcardUtils.getRootPath() + File.separator + AppPathConfig.getInstance().getAppFolderName()
                    + File.separator + "baiduvoicedata";
        }
        return  voiceDataDir + File.separator + dirName;
    }

    /**
     * 试听的语音放在固定的目录下，只保存一份
     * （即重新下载时删除之前的-> VoiceFileUtils.clearListeningCache()）
     * @return
     */
    public static File getListeningDir() {
        return new File(getVoiceFilePath("VoiceListening"));
    }

}
