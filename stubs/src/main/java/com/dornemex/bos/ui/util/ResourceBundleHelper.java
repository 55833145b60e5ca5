// Host stand-in: a screen's texts, read from the resource <base name>.properties (UTF-8) on the class path.
package com.dornemex.bos.ui.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.MissingResourceException;
import java.util.Properties;

public class ResourceBundleHelper
{
    private final String baseName;
    private final Properties texts = new Properties();

    public ResourceBundleHelper(String baseName)
    {
        this.baseName = baseName;
        try (InputStream in = ResourceBundleHelper.class.getClassLoader().getResourceAsStream(baseName.replace('.', '/') + ".properties")) {
            if (in == null) {
                throw new MissingResourceException("no resource bundle " + baseName, baseName, "");
            }
            texts.load(new InputStreamReader(in, StandardCharsets.UTF_8));
        }
        catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
    public String getString(String key)
    {
        String text = texts.getProperty(key);
        if (text == null) {
            throw new MissingResourceException("no " + key + " in " + baseName, baseName, key);
        }
        return text;
    }
}
