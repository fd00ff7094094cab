package com.vallerio.box.domain;

/**
 * Reply of a request whose result no caller reads, so no field is declared.
 */
public class RecycleRecordResult {
}
