/*
 * Static mutable fields that one screen writes and another reads. Every reader sees the same
 * single copy, so a value stays until some code overwrites it.
 */
package com.quanera.util;

/**
 * Values shared between screens. They live only as long as the process.
 */
public class Constants {

    /**
     * The menu icons' density folder. LauncherActivity sets it from the screen density; a density
     * outside the six buckets keeps this value.
     */
    public static String densityFolder = "/XHDPI/";

    /**
     * The screen that opened CommentActivity: "NominationFragment" or "Yesterday".
     */
    public static String className = "";

    public static String imageId;

    /**
     * Starts as an empty string, whereas the String fields without an initializer start as null.
     */
    public static String imageUrl = "";

    public static String storeImageId;

    public static String storeImageUrl;

    public static String userName;

    public static String userImage = "";

    public static String userEmail;

    public static String region;

    public static String memberId;

    /**
     * Comments posted since CommentActivity was last opened.
     */
    public static int commentCount;

    public static int selectedPosition;

    public static int index;
}
