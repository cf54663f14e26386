/*
 * Drives the loaded plugin through the stub Server with scripted input lines and compares
 * everything it prints with the expected text.
 */
package com.brimerio;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.bukkit.Server;
import org.junit.Test;

public class MaxPlaceTest {
	private final Server server = new Server();

	private String run(String name, String... lines) throws Exception {
		// Deleting the player's saved data file clears the counts left by an earlier run.
		new File("plugins/MaxPlace/UserData", server.getPlayer(name).getUniqueId() + ".yml").delete();
		PrintStream stdout = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out));
		for (String line : lines) {
			server.run(line);
		}
		System.setOut(stdout);
		// No player moves in these tests, so this zero suffix is dropped from every event line.
		return out.toString().replace(", fall distance 0.0", "");
	}

	@Test
	public void limitsChangedBlocks() throws Exception {
		// With a limit of 2, one place and one break use it up; later ones are cancelled until the
		// player is op.
		server.load(getClass().getClassLoader()).getConfig().set("MaxPlace", 2);
		// Plugin messages come before each event line because the server prints that line after
		// the handlers run.
		String maxed = "[Ann] \u00a7cNo more blocks\n";
		assertEquals("[Ann] 0\n[Ann] 2\nlogin Ann\nplace Ann\n[Ann] 1\n[Ann] 2\nlogin Ann\nbreak Ann\n"
				+ maxed + "place Ann (cancelled)\n" + maxed + "break Ann (cancelled)\nplace Ann\n",
				run("Ann", "login Ann", "place Ann", "login Ann", "break Ann", "place Ann", "break Ann", "op Ann", "place Ann"));
	}

	@Test
	public void maxplaceShowsAllowance() throws Exception {
		server.load(getClass().getClassLoader());
		assertEquals("place Bea\n[Bea] \u00a7a99 blocks left\n[Bea] \u00a7aNo block limit\n\u00a7cOnly for players\n",
				run("Bea", "place Bea", "Bea /maxplace", "op Bea", "Bea /maxplace", "maxplace"));
	}
}
