package storage;

/**
 * Name of the app's folder under the public Pictures directory, set by Photo.createAppFolder().
 */
public class AppFolder {
    public static String name;
}
