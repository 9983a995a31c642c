package model.dao;

/**
 * Base of the data objects that a home fills.
 */
public abstract class ObjectData {
}
