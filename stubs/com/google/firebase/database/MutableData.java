/* Stand-in for the Firebase Realtime Database SDK (not served by any registry). */
package com.google.firebase.database;

/** The value handed to a transaction handler, to read and to replace. */
public final class MutableData {
    Object node;
    private final String key;

    MutableData(String key, Object node) {
        this.key = key;
        this.node = node;
    }

    public String getKey() {
        return key;
    }

    public boolean hasChildren() {
        return node instanceof java.util.Map;
    }

    public Object getValue() {
        return ClassMapper.toPlain(node);
    }

    public <T> T getValue(Class<T> valueType) {
        return ClassMapper.convert(ClassMapper.toPlain(node), valueType);
    }

    public <T> T getValue(GenericTypeIndicator<T> t) {
        return ClassMapper.convert(ClassMapper.toPlain(node), t);
    }

    public void setValue(Object value) {
        node = ClassMapper.toNode(value);
    }
}
