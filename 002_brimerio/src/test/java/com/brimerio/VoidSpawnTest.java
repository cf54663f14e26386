/*
 * A move to y 1 leaves the player alone, while a move to 0.5 makes the plugin run spawn, which the
 * server reports as unknown.
 */
package com.brimerio;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.bukkit.Server;
import org.junit.Test;

public class VoidSpawnTest {
	@Test
	public void voidRunsSpawn() throws Exception {
		Server server = new Server();
		server.load(getClass().getClassLoader());
		PrintStream stdout = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out));
		// Falling from 64 to 1 gives 63, and 1 to 0.5 would make it 63.5, so the 0.0 printed after
		// the second move shows the plugin reset it.
		server.run("move Cal 1");
		server.run("move Cal 0.5");
		System.setOut(stdout);
		assertEquals("move Cal 1, fall distance 63.0\n[Cal] Unknown command: spawn\nmove Cal 0.5, fall distance 0.0\n", out.toString());
	}
}
