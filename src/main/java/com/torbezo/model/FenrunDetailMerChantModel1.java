/*
 * Declares an empty public class that has no fields, methods or state.
 */
package com.torbezo.model;

public class FenrunDetailMerChantModel1 {}
