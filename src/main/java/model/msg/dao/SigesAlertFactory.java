package model.msg.dao;

/**
 * Alerts of the legacy system; nothing is called on it yet.
 */
public interface SigesAlertFactory {
}
