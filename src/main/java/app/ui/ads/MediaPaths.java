/*
 * Holds fixed absolute paths to the image, video and audio folders of a messaging app and its
 * business edition, in three layouts. The layouts are per-package folders under Android/media,
 * older folders in the storage root, and business folders resolved from the external storage root.
 * The values are plain strings; nothing here checks that a folder exists, so callers must test
 * each path before reading it.
 */
package app.ui.ads;

import android.os.Environment;

import java.io.File;

public final class MediaPaths {
  // WhatsApp Business media directory
  public static final String businessImagePath = "/storage/emulated/0" + File.separator + "Android" + File.separator + "media"
      + File.separator + "com.whatsapp.w4b" + File.separator + "WhatsApp Business" + File.separator + "Media" + File.separator + "WhatsApp Business Images";

  /**
   * Segments are joined with File.separator, which is "/" on Android, so each constant is one
   * slash-separated path.
   */
  public static final String businessVideoPath = "/storage/emulated/0" + File.separator + "Android" + File.separator + "media" +
      File.separator + "com.whatsapp.w4b" + File.separator + "WhatsApp Business" + File.separator + "Media" + File.separator + "WhatsApp Business Video";

  public static final String businessAudioPath = "/storage/emulated/0" + File.separator + "Android" + File.separator + "media" +
      File.separator + "com.whatsapp.w4b" + File.separator + "WhatsApp Business" + File.separator + "Media" + File.separator + "WhatsApp Business Audio";

  // WhatsApp media directory under Android/media
  public static final String whatsAppImagePath = "/storage/emulated/0" + File.separator + "Android" + File.separator + "media" +
      File.separator + "com.whatsapp" + File.separator + "WhatsApp" + File.separator + "Media" + File.separator + "WhatsApp Images";

  public static final String whatsAppVideoPath = "/storage/emulated/0" + File.separator + "Android" + File.separator + "media" +
      File.separator + "com.whatsapp" + File.separator + "WhatsApp" + File.separator + "Media" + File.separator + "WhatsApp Video";

  public static final String whatsAppAudioPath = "/storage/emulated/0" + File.separator + "Android" + File.separator + "media" +
      File.separator + "com.whatsapp" + File.separator + "WhatsApp" + File.separator + "Media" + File.separator + "WhatsApp Audio";

  // Legacy WhatsApp directories in the storage root
  public static final String legacyWhatsAppImagePath = "/storage/emulated/0" + File.separator + "WhatsApp" + File.separator + "Media" +
      File.separator + "WhatsApp Images";

  public static final String legacyWhatsAppVideoPath = "/storage/emulated/0" + File.separator + "WhatsApp" + File.separator + "Media" +
      File.separator + "WhatsApp Video";

  public static final String legacyWhatsAppAudioPath = "/storage/emulated/0" + File.separator + "WhatsApp" + File.separator + "Media" +
      File.separator + "WhatsApp Audio";

  // WhatsApp Business directories in the external storage root
  public static final String businessImagesStoragePath = Environment.getExternalStorageDirectory().getPath() + File.separator + "WhatsApp Business" + File.separator + "Media" +
      File.separator + "WhatsApp Business Images";
  /**
   * Unlike the constants above, these three call Environment.getExternalStorageDirectory() once,
   * when the class is first loaded. Their root therefore follows the device's external storage
   * rather than the hard-coded /storage/emulated/0.
   */
  public static final String businessVideosStoragePath = Environment.getExternalStorageDirectory().getPath() + File.separator + "WhatsApp Business" + File.separator + "Media" +
      File.separator + "WhatsApp Business Video";
  public static final String businessAudioStoragePath = Environment.getExternalStorageDirectory().getPath() + File.separator + "WhatsApp Business" + File.separator + "Media" +
      File.separator + "WhatsApp Business Audio";
}
