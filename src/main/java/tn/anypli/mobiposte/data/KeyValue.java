/*
 * Mutable string pair whose equality depends only on the key; the value can only be set through
 * the two-argument constructor.
 */
package tn.anypli.mobiposte.data;

public class KeyValue {
    private String key = null;
    private String value = null;

    public KeyValue() {
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    /**
     * Two pairs with the same key but different values are equal; a null key on this side throws
     * NullPointerException, and the exact class check means subclasses never match.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null || KeyValue.class != obj.getClass())
            return false;

        KeyValue other= (KeyValue) obj;
        return this.key.equals(other.key);
    }

    public void setKey(String key) {
        this.key = key;
    }

    public KeyValue(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
