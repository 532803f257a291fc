/*
 * Two connection states whose toString returns a lowercase label, not the constant name.
 */
package app.res.model;

public enum ConnectionState {
    ONLINE("online"),
    OFFLINE("offline");
    private String value;

    ConnectionState(String name) {
        this.value = name;
    }

    @Override
    public String toString() {
        return value;
    }
}
