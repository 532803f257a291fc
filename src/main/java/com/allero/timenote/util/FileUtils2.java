/*
 * Static helpers that format a timestamp as a date line and read or write whole text files. Each
 * reports failure through its return value instead of throwing.
 */
package com.allero.timenote.util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class FileUtils2 {


    /**
     * 将时间戳格式化为 年月日 星期
     */
    public static String formatDate(long time) {
        Calendar c = Calendar.getInstance();//可以对每个时间域单独修改

        c.setTime(new Date(time));
        int year = c.get(Calendar.YEAR);
        // Calendar months count from 0, so 1 is added.
        int month = c.get(Calendar.MONTH) + 1;
        int day = c.get(Calendar.DAY_OF_MONTH);
        int week = c.get(Calendar.DAY_OF_WEEK);

        // The digits and Chinese characters are literal text for SimpleDateFormat, so only EEEE is
        // a field; it gives the full weekday in the default locale. For example, 5 March 2024
        // yields "2024年3月5日 Tuesday" in an English locale.
        SimpleDateFormat sdf = new SimpleDateFormat(year + "年" + month + "月" + day + "日 EEEE");//设置时间格式
        return sdf.format(new Date(time));
    }


    /**
     * 读取文件
     *
     * @param fileName 文件路径
     * @return 文件内容
     */
    public static String readFile(String fileName) {
        File file = new File(fileName);
        String content = "";
        // A missing path or a directory returns "". A read error returns whatever lines were
        // collected before it.
        if (!file.isDirectory() && file.exists()) {
            //Read text from file
            try (InputStream inputStream = new FileInputStream(file)) {
                InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
                BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
                String receiveString = "";
                // readLine strips line endings, so each line gets "\n" back, and the result always
                // ends with one. Text is decoded with the platform default charset.
                while ((receiveString = bufferedReader.readLine()) != null) {
                    content += receiveString + "\n";
                }
                inputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return content;
    }


    /**
     * 将字符串写入文件
     *
     * @param data 文件的内容
     * @param file 目标文件
     * @return 是否写入成功
     */
    public static boolean writeFile(String data, File file) {
        boolean isSucess = false;
        try (FileOutputStream stream = new FileOutputStream(file)) {
            // The whole string is encoded as UTF-8 and written at once, replacing any existing
            // content. The flag turns true only after the write returns, so any exception leaves
            // it false.
            byte[] bytes = data.getBytes(StandardCharsets.UTF_8);
            stream.write(bytes);
            // Close the output stream
            stream.close();
            isSucess = true;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return isSucess;
    }
}
