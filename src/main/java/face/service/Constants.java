package face.service;

public final class Constants {}
