/*
 * Holds the details of one job as plain strings: four general fields and two job-specific ones.
 * Every field starts as null and changes only through its own setter, so each getter returns null
 * until the matching setter has run.
 */
package model.siges.dao;

public class JobData  {

	// generic job data
	private String job = null;
	private String lastDate = null;
	private String description = null;
	private String command = null;
	
	// job specific data
	private String failures = null;
	/**
	 * Broken and failures are kept as text, not as numbers or flags, so any test on them is a
	 * string comparison made by the caller.
	 */
	private String broken = null;
	 
	
    public String getBroken()
    {
        return broken;
    }
    
    public String getCommand()
    {
        return command;
    }
    
    public String getDescription()
    {
        return description;
    }
    
    public String getFailures()
    {
        return failures;
    }
    
    public String getJob()
    {
        return job;
    }
    
    public String getLastDate()
    {
        return lastDate;
    }
    
    public void setBroken(String broken)
    {
        this.broken = broken;
    }
    
    public void setCommand(String command)
    {
        this.command = command;
    }
    
    public void setDescription(String description)
    {
        this.description = description;
    }
    
    public void setFailures(String failures)
    {
        this.failures = failures;
    }
    
    public void setJob(String job)
    {
        this.job = job;
    }
    
    public void setLastDate(String lastDate)
    {
        this.lastDate = lastDate;
    }
    
    
}
