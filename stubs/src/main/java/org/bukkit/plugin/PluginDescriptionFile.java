// Stand-in of the Spigot 1.8.8 server (stubs/): a plugin's plugin.yml, read by SnakeYAML.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class PluginDescriptionFile {

	private final Map<String, Object> yaml;

	public PluginDescriptionFile(InputStream stream) {
		yaml = new Yaml().load(stream);
	}

	public String getName() {
		// A missing key gives the text "null"; Bukkit rejects a plugin.yml lacking name, main or
		// version.
		return String.valueOf(yaml.get("name"));
	}

	public String getMain() {
		return String.valueOf(yaml.get("main"));
	}

	public String getVersion() {
		return String.valueOf(yaml.get("version"));
	}

	public List<String> getAuthors() {
		return yaml.containsKey("author") ? Collections.singletonList(String.valueOf(yaml.get("author"))) : Collections.<String>emptyList();
	}

	@SuppressWarnings("unchecked")
	public Map<String, Object> getCommands() {
		Object commands = yaml.get("commands");
		return commands instanceof Map ? (Map<String, Object>) commands : Collections.<String, Object>emptyMap();
	}
}
