/*
 * Hands out one shared RepositoryFactory, created on the first call as the PostgreSQL
 * implementation.
 */
package model.sigesadmin.dao;

public abstract class RepositoryFactoryHome {
    
    private static RepositoryFactory instance = null; 

	/**
	 * The whole method is synchronized, so only one thread at a time checks and sets the instance.
	 */
	public static synchronized RepositoryFactory getFactory(){
	    
	    if( instance == null ) { 
	        synchronized(RepositoryFactory.class) {
		        if( instance == null ) { 
		            synchronized(RepositoryFactory.class) {
		    	        instance = new RepositoryFactoryPostgresql();
	    	        }
		        }
	        } 
	    }

	    return instance;
	}
}
