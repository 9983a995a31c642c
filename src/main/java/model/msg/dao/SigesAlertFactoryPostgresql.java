package model.msg.dao;

/**
 * SigesAlertFactory over PostgreSQL.
 */
public class SigesAlertFactoryPostgresql implements SigesAlertFactory {
}
