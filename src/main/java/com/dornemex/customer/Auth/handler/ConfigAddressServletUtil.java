/*
 * Loads single sign-on connection settings from adSsoConfig.properties and serves them by key. The
 * file is looked up in the directory named by the eas.properties.dir system property. Each
 * getProperty call first reloads the whole file into the shared static prop, so edits to the file
 * show up on the next lookup. Both methods lock on the class, so a reload and the read that
 * follows it cannot interleave with another caller's reload.
 */
package com.dornemex.customer.Auth.handler;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Properties;

import org.apache.commons.configuration.ConfigurationException;
import org.apache.commons.configuration.PropertiesConfiguration;
import org.apache.log4j.Logger;

public class ConfigAddressServletUtil {
    private static Logger logger = Logger.getLogger(ConfigAddressServletUtil.class);
    /**
     * Replaced with a new instance by every load; null until the first getProperties call.
     */
    static Properties prop = null;

    public static synchronized void getProperties() {
        String configFilePath = System.getProperty("eas.properties.dir") + "/adSsoConfig.properties";
        logger.info("配置文件路径：" + configFilePath);
        System.out.println("配置文件路径：" + configFilePath);
        File configFile = new File(configFilePath);
        // A fresh object means a failed load leaves only the keys copied before the failure, not
        // values from an earlier load.
        prop = new Properties();
        FileInputStream fin = null;

        try {
            fin = new FileInputStream(configFile);
            PropertiesConfiguration config = new PropertiesConfiguration();
            // Each key below must exist in the file: getString returns null for a missing key,
            // Properties rejects null values with NullPointerException, and none of the catch
            // blocks handle that.
            config.load(fin, "UTF-8");
            prop.setProperty("authUrl", config.getString("authUrl"));
            prop.setProperty("tokenUrl", config.getString("tokenUrl"));
            prop.setProperty("refreshTokenUrl", config.getString("refreshTokenUrl"));
            prop.setProperty("client_id", config.getString("client_id"));
            prop.setProperty("client_secret", config.getString("client_secret"));
            // The file's shrUrl entry is stored under the key url, so callers must ask for url,
            // not shrUrl.
            prop.setProperty("url", config.getString("shrUrl"));
            prop.setProperty("userUrl", config.getString("userUrl"));
            prop.setProperty("dataCenter", config.getString("dataCenter"));
            prop.setProperty("locale", config.getString("locale"));
            prop.setProperty("mobileEid", config.getString("mobileEid"));
        } catch (FileNotFoundException e) {
            logger.error("ConfigAddressUtil.....FileNotFoundException ", e);
        } catch (IOException e) {
            logger.error("ConfigAddressUtil.....IOException ", e);
        } catch (ConfigurationException e) {
            logger.error("ConfigAddressUtil.....ConfigurationException ", e);
        } finally {
            if (fin != null) {
                try {
                    fin.close();
                } catch (IOException e) {
                    logger.error("ConfigAddressUtil.....IOException ", e);
                }
            }

        }

    }

    /**
     * Returns null when the key was not copied, for example when the file is missing.
     */
    public static synchronized String getProperty(String key) {
        getProperties();
        return prop.getProperty(key);
    }
}
