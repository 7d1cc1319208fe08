package com.talratra.guang.statistics.cache.repository;

public abstract class StatDatabase {
}
