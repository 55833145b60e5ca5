// Host stand-in: a screen's texts, the JDK's resource bundle <base name>.properties on the class path (read as UTF-8).
package com.dornemex.bos.ui.util;

import java.util.ResourceBundle;

public class ResourceBundleHelper
{
    private final ResourceBundle texts;

    public ResourceBundleHelper(String baseName)
    {
        texts = ResourceBundle.getBundle(baseName);
    }
    public String getString(String key)
    {
        return texts.getString(key);
    }
}
