/*
 * Serializable pair of a photo's source path and its orientation.
 */
package com.support.galleryfinal.model;

import java.io.Serializable;

public class PhotoTempModel implements Serializable {
	public String sourcePath;
	public int orientation;
}
