/*
 * Abstract data-access base for job records, typed to JobData through DaoHome; a subclass supplies
 * the single query, which returns the jobs that are broken or have failures.
 */
package model.siges.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import model.dao.DaoHome;

public abstract class JobHome extends DaoHome<JobData> { 

	/**
	 * There is one field-name constant for each JobData property, named like its getter without
	 * the get prefix.
	 */
	public static final String FIELD_BROKEN = "Broken";
	public static final String FIELD_COMMAND = "Command";
	public static final String FIELD_DESCRIPTION = "Description";
	public static final String FIELD_FAILURES = "Failures";
	public static final String FIELD_JOB = "Job";
	public static final String FIELD_LAST_DATE = "LastDate";
	 
    protected final Class<JobData> DATA_OBJECT_CLASS = JobData.class;

    
	/**
	 * Find all broken or with failures Jobs 
	 * @return list of job-data objects
	 * @throws SQLException
	 */
    public abstract ArrayList<JobData> findAllBrokenOrFailureJobs () throws SQLException;
    
    
}
