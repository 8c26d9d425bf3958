package com.en.ayjt.an;

/**
 * Declares no fields or methods; only the default constructor exists.
 */
public class App { }
