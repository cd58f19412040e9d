/*
 * Publishes a map with the keys major, minor and patch, and a prerelease key set to null.
 */
package app.version;

import java.util.Map;

import util.MapBuilder;

public abstract class VersionInfo {
  public static final Map versionInfo = MapBuilder.of("major", 0, "minor", 74, "patch", 1, "prerelease", null);
}
