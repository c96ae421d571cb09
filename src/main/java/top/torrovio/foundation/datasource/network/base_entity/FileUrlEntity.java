/*
 * Upload result holding the list of file URLs returned by the server, read through getUrl.
 */
package top.torrovio.foundation.datasource.network.base_entity;

import java.util.LinkedList;

/**
 * 文件上传结果：上传后文件的访问地址
 */
public class FileUrlEntity {

    private LinkedList<String> url;

    public LinkedList<String> getUrl() {
        return url;
    }
}
