package com.lorbera.yementelphone;

/** Local ad store handle that Activity_Email2 keeps as a field; it holds nothing yet. */
public final class DBad1 {
}
