/*
 * A holder for one server's values, all set once by the constructor. Only the country code and
 * name, the address, the config data and the display label can be read from outside. Because the
 * class is Serializable, every field, including those without a getter, is carried along when the
 * object is serialized.
 */
package com.rennezo.proxy.model;

import java.io.Serializable;

/**
 * One row of the servers table. It travels as the "server" intent extra and is saved as JSON
 * under "lastServer".
 */
public class Server implements Serializable {

    /**
     * None of these fields is final, yet within this class only the constructor assigns them.
     */
    private String hostName;
    private String ipAddress;
    private String score;
    private String ping;
    private String speed;
    private String countryLong;
    private String countryShort;
    private String numVpnSessions;
    private String uptime;
    private String totalUsers;
    private String totalTraffic;
    private String logType;
    private String operator;
    private String message;
    private String configData;
    private int quality;
    private String city;
    private String regionName;
    private int premium;

    /**
     * Stores each argument as given, in order, with no checks, so null strings are kept and the
     * two ints can hold any value.
     */
    public Server(String hostName, String ipAddress, String score, String ping, String speed,
                  String countryLong, String countryShort, String numVpnSessions, String uptime,
                  String totalUsers, String totalTraffic, String logType, String operator,
                  String message, String configData, int quality, String city, String regionName,
                  int premium) {
        this.hostName = hostName;
        this.ipAddress = ipAddress;
        this.score = score;
        this.ping = ping;
        this.speed = speed;
        this.countryLong = countryLong;
        this.countryShort = countryShort;
        this.numVpnSessions = numVpnSessions;
        this.uptime = uptime;
        this.totalUsers = totalUsers;
        this.totalTraffic = totalTraffic;
        this.logType = logType;
        this.operator = operator;
        this.message = message;
        this.configData = configData;
        this.quality = quality;
        this.city = city;
        this.regionName = regionName;
        this.premium = premium;
    }

    public String getCountryCode() {
        return countryShort;
    }

    public String getCountryName() {
        return countryLong;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public String getConfigData() {
        return configData;
    }

    /**
     * The list row's label: the country name, followed by the city where one is stored.
     */
    public String getDisplayName() {
        // Example: countryLong "Japan" with city "Tokyo" gives "Japan, Tokyo", and with a null or
        // empty city it gives "Japan". A null countryLong with city "Tokyo" gives "null, Tokyo",
        // because string concatenation turns null into that text.
        if (city == null || city.isEmpty())
            return countryLong;
        return countryLong + ", " + city;
    }
}
