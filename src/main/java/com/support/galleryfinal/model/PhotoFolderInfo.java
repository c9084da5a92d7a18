/*
 * Holds one gallery folder: its name, id, cover photo and photo list.
 */
package com.support.galleryfinal.model;

import java.util.ArrayList;

public class PhotoFolderInfo {
    public PhotoInfo coverPhoto;
    public String folderName;
    public ArrayList<PhotoInfo> photoList;
    public int folderId;
}
