/*
 * Extracts a zip archive into a destination directory in two ways. unZip walks the entries listed
 * by java.util.zip.ZipFile, and unzipWithCommonIO reads entries one after another from a
 * commons-compress ZipArchiveInputStream. Both stop at the first entry name containing "../",
 * create directory entries as folders, copy the bytes of file entries, log the elapsed time and
 * return a boolean.
 */
package com.ay.hotupdate;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.apache.commons.compress.archivers.zip.ZipArchiveEntry;
import org.apache.commons.compress.archivers.zip.ZipArchiveInputStream;
import org.apache.commons.compress.utils.IOUtils;

public class ZipUtil {
    /**
     * Copy buffer of 102,400 bytes (100 × 1024), allocated again for each file entry in unZip.
     */
    private static final int BUFFER_SIZE = 1024*100;
    /**
     * Returns false when srcFile is missing, when anything throws while extracting (the catch also
     * absorbs the SecurityException below), or when closing the archive fails. Entries written
     * before a failure stay on disk.
     */
    public static boolean unZip(File srcFile,String dest){
        long start = System.currentTimeMillis();
        GLog.i("start unzip");

        if (!srcFile.exists()){
            GLog.e("zip src file not exist.");
            return false;
        }

        ZipFile zipFile = null;

        try{
            zipFile  =  new ZipFile (srcFile);
            Enumeration<?> entries = zipFile.entries();
            ZipEntry entry = null;
            while (entries.hasMoreElements()){
                entry = (ZipEntry)entries.nextElement();

                // The check happens before anything for this entry is written, but entries handled
                // earlier remain extracted.
                if (entry.getName().contains("../")){
                    GLog.e("zip entry filename contains ../");
                    throw new SecurityException("zip entry filename contains ../");
                }

                if (entry.isDirectory()){
                    // Joining with "/" means dest needs no trailing separator; dest "out" and
                    // entry "a/b/" give "out/a/b/".
                    String dirstr = dest + "/" + entry.getName();
                    File dir = new File(dirstr);
                    dir.mkdirs();
                }else {
                    File file = new File(dest + "/" + entry.getName());
                    // Parents are created here because a file entry such as "a/b.txt" may arrive
                    // with no directory entry before it.
                    if (!file.getParentFile().exists()){
                        file.getParentFile().mkdirs();
                    }
                    // If the file already exists this returns false, and the FileOutputStream
                    // below truncates the file anyway.
                    file.createNewFile();

                    try (InputStream in = zipFile.getInputStream(entry);
                         FileOutputStream out = new FileOutputStream(file)) {
                        int c;
                        byte[] by = new byte[BUFFER_SIZE];
                        while ((c=in.read(by))!=-1){
                            out.write(by,0,c);
                        }
                    }
                }
            }

            long end = System.currentTimeMillis();
            GLog.i("finish unzip："+(end - start)+" ms");
        }catch (Exception e){
            GLog.e("unzip error : " + e.getMessage());
            return false;
        }finally {
            try {
                if (zipFile != null){
                    zipFile.close();
                }
            } catch (IOException e) {
                GLog.e("unzip io exception : " + e.getMessage());
                return false;
            }
        }
        return true;
    }

    /**
     * Only IOException is caught, so a "../" name makes the SecurityException reach the caller
     * instead of a false return.
     */
    public static boolean unzipWithCommonIO(File file,String dest){
        long start = System.currentTimeMillis();
        GLog.i("start unzip : " + file.getName());
        try (ZipArchiveInputStream zipInputStream = new ZipArchiveInputStream(new BufferedInputStream(new FileInputStream(file)))) {
            ZipArchiveEntry zipEntry;
            while((zipEntry = zipInputStream.getNextZipEntry()) != null){
                if (zipEntry.getName().contains("../")){
                    GLog.e("zip filename contains ../");
                    throw new SecurityException("zip filename contains ../");
                }

                if (zipEntry.isDirectory()){
                    File dest_entry = new File(dest,zipEntry.getName());
                    dest_entry.mkdirs();
                }else {
                    BufferedOutputStream outputStream = null;
                    try{
                        // The parent directory is not created here, so it must already exist, for
                        // example from a directory entry read earlier.
                        outputStream = new BufferedOutputStream(new FileOutputStream(new File(dest,zipEntry.getName())));
                        // The copy ends at the end of the current entry because the stream reports
                        // -1 there. getNextZipEntry then moves on to the next entry.
                        IOUtils.copy(zipInputStream,outputStream);
                    }finally {
                        IOUtils.closeQuietly(outputStream);
                    }
                }
            }
            long end = System.currentTimeMillis();
            GLog.i("finish unzip : " + file.getName() + "," + (end - start)+" ms");
        } catch (IOException e) {
            GLog.e("unzip failed : " + e.getMessage());
            return false;
        }
        return true;
    }
}
