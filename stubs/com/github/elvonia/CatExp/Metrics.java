// Stand-in for the MCStats stats client, whose server is gone: it sends nothing.
package com.github.elvonia.CatExp;

import java.io.IOException;

public class Metrics {
	private final CatExp plugin;

	public Metrics(CatExp plugin) throws IOException { this.plugin = plugin; }

	public void start() { plugin.getLogger().info("Nothing is sent"); }
}
