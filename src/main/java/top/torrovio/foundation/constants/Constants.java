/*
 * Holds app-wide constants. FilePathType maps each upload category to the directory name the
 * server stores it under, read through getFilePathType.
 */
package top.torrovio.foundation.constants;

public class Constants {

    /**
     * 上传文件在服务器上的目录
     */
    public enum FilePathType {
        IMAGE("image"),
        VOICE("voice"),
        VIDEO("video"),
        FILE("file");

        private final String filePathType;

        FilePathType(String filePathType) {
            this.filePathType = filePathType;
        }

        public String getFilePathType() {
            return filePathType;
        }
    }
}
