package com.lorbera.yementelphone;

/** The local store type that the older list screens keep a field of; none of them calls it. */
public final class DB_DATA {
}
