// Stand-in of the Spigot 1.8.8 server (stubs/): how a configuration is saved.
package org.bukkit.configuration.file;

public class FileConfigurationOptions {

	boolean copyDefaults;
	String header;

	public FileConfigurationOptions copyDefaults(boolean value) {
		copyDefaults = value;
		return this;
	}

	public FileConfigurationOptions header(String value) {
		header = value;
		return this;
	}
}
