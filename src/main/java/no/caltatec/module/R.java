package no.caltatec.module;

public final class R {
    private R() { }
}
