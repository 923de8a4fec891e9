/* Stand-in for the Firebase Realtime Database SDK (not served by any registry): maps between the in-memory tree and the app's objects. */
package com.google.firebase.database;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/** Tree nodes are TreeMap (children by key order), String, Long, Double, Boolean; null is absent. */
public final class ClassMapper {
    private ClassMapper() {
    }

    /** Firebase's key order: keys that are 32-bit integers first, by value, then the rest as strings. */
    public static final Comparator<String> KEY_ORDER = (a, b) -> {
        Integer ia = asInt(a);
        Integer ib = asInt(b);
        if (ia != null && ib != null) {
            return ia.compareTo(ib);
        }
        if (ia != null) {
            return -1;
        }
        if (ib != null) {
            return 1;
        }
        return a.compareTo(b);
    };

    static Integer asInt(String s) {
        if (s.isEmpty() || s.length() > 11 || (s.length() > 1 && (s.charAt(0) == '0' || s.startsWith("-0")))) {
            return null;
        }
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static TreeMap<String, Object> newMap() {
        return new TreeMap<>(KEY_ORDER);
    }

    /** An object as the app writes it, turned into a tree node (null when it holds nothing). */
    @SuppressWarnings("unchecked")
    static Object toNode(Object o) {
        if (o == null) {
            return null;
        }
        if (o instanceof String || o instanceof Boolean) {
            return o;
        }
        if (o instanceof Character) {
            // Characters become one-letter strings here, whereas the SDK refuses a Character with
            // a DatabaseException and asks for a String.
            return o.toString();
        }
        if (o instanceof Double || o instanceof Float) {
            double d = ((Number) o).doubleValue();
            return d == Math.rint(d) && !Double.isInfinite(d) && Math.abs(d) < 9.0e15 ? (Object) (long) d : (Object) d;
        }
        if (o instanceof Number) {
            return ((Number) o).longValue();
        }
        if (o instanceof Enum) {
            return ((Enum<?>) o).name();
        }
        TreeMap<String, Object> map = newMap();
        if (o instanceof Map) {
            for (Map.Entry<Object, Object> e : ((Map<Object, Object>) o).entrySet()) {
                // Any key is turned into a string here, whereas the SDK throws for a map whose
                // keys are not strings.
                put(map, String.valueOf(e.getKey()), toNode(e.getValue()));
            }
        } else if (o instanceof Collection) {
            int i = 0;
            for (Object v : (Collection<Object>) o) {
                put(map, String.valueOf(i++), toNode(v));
            }
        } else if (o.getClass().isArray()) {
            throw new DatabaseException("Serializing Arrays is not supported, please use Lists instead");
        } else {
            for (Method m : o.getClass().getMethods()) {
                String name = getterProperty(m);
                if (name != null) {
                    put(map, name, toNode(invoke(m, o)));
                }
            }
            for (Field f : o.getClass().getFields()) {
                if (!Modifier.isStatic(f.getModifiers()) && !Modifier.isTransient(f.getModifiers())
                        && !f.isAnnotationPresent(Exclude.class) && !map.containsKey(f.getName())) {
                    try {
                        put(map, f.getName(), toNode(f.get(o)));
                    } catch (IllegalAccessException e) {
                        throw new DatabaseException(e.toString(), e);
                    }
                }
            }
        }
        return map.isEmpty() ? null : map;
    }

    private static void put(TreeMap<String, Object> map, String key, Object node) {
        if (node != null) {
            map.put(key, node);
        }
    }

    private static Object invoke(Method m, Object target, Object... args) {
        try {
            return m.invoke(target, args);
        } catch (ReflectiveOperationException e) {
            throw new DatabaseException("Could not call " + m.getName() + ": " + e.getCause(), e);
        }
    }

    /** Property name of a public getter (getFoo/isFoo), or null. */
    private static String getterProperty(Method m) {
        String n = m.getName();
        if (Modifier.isStatic(m.getModifiers()) || m.getParameterCount() != 0 || m.getReturnType() == void.class
                || m.getDeclaringClass() == Object.class || m.isAnnotationPresent(Exclude.class)) {
            return null;
        }
        if (n.startsWith("get") && n.length() > 3) {
            return propertyName(n.substring(3));
        }
        if (n.startsWith("is") && n.length() > 2 && (m.getReturnType() == boolean.class || m.getReturnType() == Boolean.class)) {
            return propertyName(n.substring(2));
        }
        return null;
    }

    /** Firebase lower-cases the leading run of capitals: Title -> title, URL -> url. */
    private static String propertyName(String rest) {
        char[] c = rest.toCharArray();
        for (int i = 0; i < c.length && Character.isUpperCase(c[i]); i++) {
            c[i] = Character.toLowerCase(c[i]);
        }
        return new String(c);
    }

    /** A tree node as getValue() returns it: HashMap, ArrayList (keys 0..n-1), String, Long, Double, Boolean. */
    @SuppressWarnings("unchecked")
    static Object toPlain(Object node) {
        if (!(node instanceof Map)) {
            return node;
        }
        Map<String, Object> m = (Map<String, Object>) node;
        // Only keys exactly 0..n-1 make a list here, whereas the SDK also returns a list when more
        // than half of the indexes up to the largest key hold values. For example, keys 0, 1 and 3
        // give a HashMap here but a four-item list with null at index 2 in the SDK.
        boolean list = true;
        int i = 0;
        for (String k : m.keySet()) {
            if (!String.valueOf(i++).equals(k)) {
                list = false;
                break;
            }
        }
        if (list) {
            List<Object> l = new ArrayList<>();
            for (Object v : m.values()) {
                l.add(toPlain(v));
            }
            return l;
        }
        HashMap<String, Object> out = new HashMap<>();
        for (Map.Entry<String, Object> e : m.entrySet()) {
            out.put(e.getKey(), toPlain(e.getValue()));
        }
        return out;
    }

    /** An app value as it reads back from the store (HashMap, ArrayList, String, Long, Double, Boolean). */
    public static Object toPlainValue(Object value) {
        return toPlain(toNode(value));
    }

    /** A value read back from the store, mapped onto the given class. */
    public static <T> T fromPlain(Object plain, Class<T> cls) {
        return convert(plain, cls);
    }

    static <T> T convert(Object plain, GenericTypeIndicator<T> indicator) {
        Type sup = indicator.getClass().getGenericSuperclass();
        if (!(sup instanceof ParameterizedType)) {
            throw new DatabaseException("Not a direct subclass of GenericTypeIndicator: " + sup);
        }
        @SuppressWarnings("unchecked")
        T t = (T) convertType(plain, ((ParameterizedType) sup).getActualTypeArguments()[0]);
        return t;
    }

    @SuppressWarnings("unchecked")
    static <T> T convert(Object plain, Class<T> cls) {
        return (T) convertType(plain, cls);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object convertType(Object o, Type type) {
        if (o == null) {
            return null;
        }
        if (type instanceof ParameterizedType) {
            ParameterizedType p = (ParameterizedType) type;
            Class<?> raw = (Class<?>) p.getRawType();
            if (Map.class.isAssignableFrom(raw)) {
                // A list is accepted for a Map type here by keying its items "0", "1" and so on,
                // whereas the SDK throws "Expected a Map while deserializing" for a list.
                if (!(o instanceof Map) && !(o instanceof List)) {
                    throw fail(o, raw);
                }
                Map<String, Object> out = new HashMap<>();
                Map<?, ?> src = o instanceof List ? listAsMap((List<Object>) o) : (Map<?, ?>) o;
                for (Map.Entry<?, ?> e : src.entrySet()) {
                    out.put((String) e.getKey(), convertType(e.getValue(), p.getActualTypeArguments()[1]));
                }
                return out;
            }
            if (Collection.class.isAssignableFrom(raw)) {
                // A map's values are read as a list here, whereas the SDK throws "Expected a List
                // while deserializing" for a map.
                Collection<Object> src = o instanceof Map ? ((Map) o).values() : (Collection<Object>) o;
                List<Object> out = new ArrayList<>();
                for (Object v : src) {
                    out.add(convertType(v, p.getActualTypeArguments()[0]));
                }
                return out;
            }
            return convertType(o, raw);
        }
        Class<?> c = (Class<?>) type;
        if (c == Object.class) {
            return o;
        }
        if (c == String.class) {
            if (o instanceof String) {
                return o;
            }
            throw fail(o, c);
        }
        if (c == Boolean.class || c == boolean.class) {
            if (o instanceof Boolean) {
                return o;
            }
            throw fail(o, c);
        }
        if (c == Integer.class || c == int.class || c == Long.class || c == long.class
                || c == Double.class || c == double.class || c == Float.class || c == float.class
                || c == Short.class || c == short.class || c == Byte.class || c == byte.class) {
            if (!(o instanceof Number)) {
                throw fail(o, c);
            }
            Number n = (Number) o;
            if (c == Integer.class || c == int.class) {
                if (n.doubleValue() < Integer.MIN_VALUE || n.doubleValue() > Integer.MAX_VALUE) {
                    throw new DatabaseException("Numeric value out of 32-bit integer range: " + n);
                }
                return n.intValue();
            }
            if (c == Long.class || c == long.class) {
                return n.longValue();
            }
            if (c == Double.class || c == double.class) {
                return n.doubleValue();
            }
            if (c == Float.class || c == float.class) {
                return n.floatValue();
            }
            // Values are narrowed to short or byte here, whereas the SDK refuses to deserialize to
            // either.
            return c == Short.class || c == short.class ? (Object) n.shortValue() : (Object) n.byteValue();
        }
        if (c.isEnum()) {
            if (o instanceof String) {
                // A name that matches no constant throws IllegalArgumentException from
                // Enum.valueOf here, whereas the SDK reports a DatabaseException.
                return Enum.valueOf((Class<Enum>) c, (String) o);
            }
            throw fail(o, c);
        }
        // Raw Map and Collection classes are accepted here, whereas the SDK rejects a class with
        // type parameters and asks for a GenericTypeIndicator.
        if (Map.class.isAssignableFrom(c)) {
            if (o instanceof Map) {
                return o;
            }
            if (o instanceof List) {
                return listAsMap((List<Object>) o);
            }
            throw fail(o, c);
        }
        if (Collection.class.isAssignableFrom(c)) {
            if (o instanceof List) {
                return o;
            }
            if (o instanceof Map) {
                return new ArrayList<>(((Map) o).values());
            }
            throw fail(o, c);
        }
        // A list also fills a bean here, keyed by index, whereas the SDK throws "Expected a Map
        // while deserializing" for a list read into a bean.
        if (o instanceof List) {
            o = listAsMap((List<Object>) o);
        }
        if (!(o instanceof Map)) {
            throw fail(o, c);
        }
        return toBean((Map<String, Object>) o, c);
    }

    private static Map<String, Object> listAsMap(List<Object> l) {
        Map<String, Object> m = new HashMap<>();
        for (int i = 0; i < l.size(); i++) {
            m.put(String.valueOf(i), l.get(i));
        }
        return m;
    }

    private static DatabaseException fail(Object o, Class<?> c) {
        return new DatabaseException("Failed to convert value of type " + o.getClass().getName() + " to " + c.getSimpleName());
    }

    /** As Firebase does, a property read through a public getter is written to its declared field. */
    private static void setGetterField(Object bean, Class<?> c, String key, Object value) {
        boolean hasGetter = false;
        for (Method m : c.getMethods()) {
            hasGetter |= key.equalsIgnoreCase(getterProperty(m));
        }
        for (Class<?> k = c; hasGetter && k != null && k != Object.class; k = k.getSuperclass()) {
            try {
                Field f = k.getDeclaredField(key);
                if (Modifier.isStatic(f.getModifiers()) || f.isAnnotationPresent(Exclude.class)) {
                    return;
                }
                f.setAccessible(true);
                Object v = convertType(value, f.getGenericType());
                if (v != null || !f.getType().isPrimitive()) {
                    f.set(bean, v);
                }
                return;
            } catch (NoSuchFieldException ignored) {
                // look in the superclass; Firebase logs "No setter/field found" and goes on
            } catch (IllegalAccessException ex) {
                throw new DatabaseException(ex.toString(), ex);
            }
        }
    }

    private static Object toBean(Map<String, Object> values, Class<?> c) {
        Object bean;
        try {
            Constructor<?> ctor = c.getDeclaredConstructor();
            ctor.setAccessible(true);
            bean = ctor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new DatabaseException("Class " + c.getName() + " does not define a no-argument constructor.", e);
        }
        Map<String, Method> setters = new HashMap<>();
        for (Method m : c.getMethods()) {
            String n = m.getName();
            if (n.startsWith("set") && n.length() > 3 && m.getParameterCount() == 1
                    && !Modifier.isStatic(m.getModifiers()) && !m.isAnnotationPresent(Exclude.class)) {
                setters.put(propertyName(n.substring(3)), m);
            }
        }
        for (Map.Entry<String, Object> e : values.entrySet()) {
            Method setter = setters.get(e.getKey());
            if (setter != null) {
                invoke(setter, bean, convertType(e.getValue(), setter.getGenericParameterTypes()[0]));
                continue;
            }
            try {
                Field f = c.getField(e.getKey());
                if (!Modifier.isStatic(f.getModifiers()) && !Modifier.isFinal(f.getModifiers())
                        && !f.isAnnotationPresent(Exclude.class)) {
                    Object v = convertType(e.getValue(), f.getGenericType());
                    if (v != null || !f.getType().isPrimitive()) {
                        f.set(bean, v);
                    }
                }
            } catch (NoSuchFieldException ignored) {
                setGetterField(bean, c, e.getKey(), e.getValue());
            } catch (IllegalAccessException ex) {
                throw new DatabaseException(ex.toString(), ex);
            }
        }
        return bean;
    }
}
