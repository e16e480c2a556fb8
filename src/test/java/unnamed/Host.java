package unnamed;

import java.util.Vector;

import org.microemu.app.Headless;

/**
 * Sets the MIDP host up once in the test JVM, then starts the MIDlet on a new bag: it reads the
 * shipped game data, sets the player and fills the bag.
 */
final class Host {
    private static boolean started;

    static synchronized GameMIDlet start() throws Exception {
        if (!started) {
            // The headless host is started only once per JVM. Later calls only reset the bag.
            Headless.main(new String[0]);
            started = true;
        }

        // A fresh bag, so it holds only the items startApp adds.
        PlayerInventory.items = new Vector();
        GameMIDlet midlet = new GameMIDlet();
        midlet.startApp();
        return midlet;
    }
}
