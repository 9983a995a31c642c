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
