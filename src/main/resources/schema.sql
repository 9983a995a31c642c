-- The back office's schema in PostgreSQL. Loading it drops and creates every table, so it starts
-- empty: psql -h localhost -U postgres -d test -f src/main/resources/schema.sql

-- Courses: disciplines and their course/plan/branch links, single classes with their teachers.
DROP TABLE IF EXISTS disciplina_ramo, disciplina, turma_unica_docente, turma_unica, curso, sala CASCADE;
CREATE TABLE disciplina (cd_discip bigint PRIMARY KEY, ds_discip varchar(200) NOT NULL);
CREATE TABLE disciplina_ramo (cd_curso integer, cd_plano integer, cd_ramo integer,
	cd_discip bigint REFERENCES disciplina, PRIMARY KEY (cd_curso, cd_plano, cd_ramo, cd_discip));
CREATE TABLE curso (cd_curso integer PRIMARY KEY, nm_curso varchar(200) NOT NULL);
CREATE TABLE turma_unica (cd_lectivo varchar(6), turma_unica varchar(20), ds_turma_unica varchar(200),
	cd_instituic integer NOT NULL, cd_curso integer NOT NULL REFERENCES curso, PRIMARY KEY (cd_lectivo, turma_unica));
CREATE TABLE turma_unica_docente (cd_lectivo varchar(6), turma_unica varchar(20), cd_docente integer,
	PRIMARY KEY (cd_lectivo, turma_unica, cd_docente), FOREIGN KEY (cd_lectivo, turma_unica) REFERENCES turma_unica);

-- Timetables: rooms.
CREATE TABLE sala (cd_sala integer PRIMARY KEY, ds_sala varchar(200) NOT NULL);

-- Repository: group definitions (items in the sets of a group), dynamic groups, item group definitions.
DROP TABLE IF EXISTS group_definition, dynamic_group, item_group_definition CASCADE;
CREATE TABLE group_definition (group_id varchar(40), set_id integer, item_id integer, PRIMARY KEY (group_id, set_id, item_id));
CREATE TABLE dynamic_group (group_id varchar(40) PRIMARY KEY, description varchar(200), g_time_creation timestamp,
	g_time_last_gen timestamp, last_generator varchar(40), g_type varchar(40));
CREATE TABLE item_group_definition (profile_id varchar(40), item_id varchar(40), provider_id varchar(40), site_id varchar(40),
	description_message_id varchar(40), PRIMARY KEY (profile_id, item_id));

-- Alerts: alerts and their priorities, validity on each channel, subscriptions (user null = every
-- user), alerts monitored per group, alerts processed for each user, and service configurations.
DROP TABLE IF EXISTS alert, alert_priority, alert_channel, alert_subscription, alert_monitored, alert_processed, service_configuration CASCADE;
CREATE TABLE alert_priority (priority_id integer PRIMARY KEY, automatic_purge char(1) NOT NULL);
CREATE TABLE service_configuration (id integer PRIMARY KEY, provider_id smallint, media_id smallint, application_id smallint,
	service_id varchar(20));
CREATE TABLE alert (alert_id integer PRIMARY KEY, group_id integer, alert_event varchar(200), priority_id integer REFERENCES alert_priority,
	delegate_service_configuration_id integer, delegate_target_stage_id smallint);
CREATE TABLE alert_channel (alert_id integer REFERENCES alert, channel_id integer, start_date timestamp, end_date timestamp,
	PRIMARY KEY (alert_id, channel_id));
CREATE TABLE alert_subscription (alert_id integer REFERENCES alert, channel_id integer, user_id integer);
CREATE TABLE alert_monitored (alert_id integer REFERENCES alert, group_id integer, alert_type varchar(20), PRIMARY KEY (alert_id, group_id));
CREATE TABLE alert_processed (id serial PRIMARY KEY, alert_id integer REFERENCES alert, user_id integer,
	ignored char(1) NOT NULL DEFAULT 'F', first_access_date timestamp);

-- Channels: each with its plugin class ('undefined' for none), validate flag ('true'/'false'),
-- status and a description per language; the users' registrations on them.
DROP TABLE IF EXISTS channels, channel_descriptions, users_channels CASCADE;
CREATE TABLE channels (id integer PRIMARY KEY, plugin_class varchar(200) NOT NULL, validate varchar(5) NOT NULL, status varchar(20));
CREATE TABLE channel_descriptions (channel_id integer REFERENCES channels, language varchar(10),
	description varchar(200) NOT NULL, PRIMARY KEY (channel_id, language));
CREATE TABLE users_channels (user_id integer, channel_id integer REFERENCES channels, channel_identifier varchar(100),
	pincode varchar(10), status varchar(20), validated varchar(5), PRIMARY KEY (user_id, channel_id));

-- Queries: each with its code, its records on the channels with start and end dates, and the
-- users' subscriptions to it on a channel.
DROP TABLE IF EXISTS queries, queries_channels, queries_subscriptions CASCADE;
CREATE TABLE queries (id integer PRIMARY KEY, query_code varchar(50) NOT NULL);
CREATE TABLE queries_channels (query_id integer REFERENCES queries, channel_id integer REFERENCES channels,
	start_date date NOT NULL, end_date date NOT NULL, PRIMARY KEY (query_id, channel_id));
CREATE TABLE queries_subscriptions (query_id integer, channel_id integer, user_id integer,
	PRIMARY KEY (query_id, channel_id, user_id), FOREIGN KEY (query_id, channel_id) REFERENCES queries_channels);
