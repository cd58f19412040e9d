// Stand-in for React Native's generated com.facebook.react.PackageList (not served): the autolinked
// packages, of which this build has none.
package com.facebook.react;

import java.util.ArrayList;

public class PackageList {
    public PackageList(ReactNativeHost reactNativeHost) {
    }

    public ArrayList<ReactPackage> getPackages() {
        return new ArrayList<>();
    }
}
