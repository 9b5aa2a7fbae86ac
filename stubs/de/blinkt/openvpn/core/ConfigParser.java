// Stand-in for the OpenVPN engine's config parser: reads the remote, port and protocol of a
// client config, skipping comments and inline <tag>...</tag> blocks.
package de.blinkt.openvpn.core;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;

import de.blinkt.openvpn.VpnProfile;

public class ConfigParser {

    public static class ConfigParseError extends Exception {
        public ConfigParseError(String message) {
            super(message);
        }
    }

    private String host;
    private String port = "1194";
    private String proto = "udp";

    public void parseConfig(Reader reader) throws IOException, ConfigParseError {
        BufferedReader lines = new BufferedReader(reader);
        String inlineTag = null;
        for (String line = lines.readLine(); line != null; line = lines.readLine()) {
            line = line.trim();
            if (inlineTag != null) {
                if (line.equals("</" + inlineTag + ">")) {
                    inlineTag = null;
                }
            } else if (line.startsWith("<") && line.endsWith(">")) {
                inlineTag = line.substring(1, line.length() - 1);
            } else if (!line.isEmpty() && !line.startsWith("#") && !line.startsWith(";")) {
                String[] words = line.split("\\s+");
                if (words[0].equals("remote") && words.length > 1) {
                    // A later remote line replaces an earlier one in this stub, whereas the engine
                    // keeps each remote as its own connection.
                    host = words[1];
                    port = words.length > 2 ? words[2] : port;
                    proto = words.length > 3 ? words[3] : proto;
                } else if (words[0].equals("port") && words.length > 1) {
                    port = words[1];
                } else if (words[0].equals("proto") && words.length > 1) {
                    proto = words[1];
                }
            }
        }
    }

    /** The profile of the config read. */
    public VpnProfile convertProfile() throws ConfigParseError {
        if (host == null) {
            throw new ConfigParseError("No remote in the config");
        }
        return new VpnProfile(host, port, proto);
    }
}
