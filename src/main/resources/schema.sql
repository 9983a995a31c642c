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
