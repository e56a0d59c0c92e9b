// Stand-in for Google Tag Manager (com.google.android.gms.tagmanager.TagManager), which Maven Central
// does not serve (play-services-tagmanager-v4-impl). Same call; it loads no container.
package com.google.android.gms.tagmanager;

import android.content.Context;

public class TagManager {
    private static TagManager instance;

    private TagManager() {
    }

    public static synchronized TagManager getInstance(Context context) {
        if (instance == null) {
            instance = new TagManager();
        }
        return instance;
    }
}
