package model.siges.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import model.dao.DaoHome;

import util.sql.OrderByClause;

/**
 * Abstract query contract for nationalities. The FIELD_ constants name the NacionalidadesData
 * properties.
 */
public abstract class NacionalidadesHome extends DaoHome<NacionalidadesData> { 
	
	/**
	 * The code is a String in NacionalidadesData, yet findNacionalidadeById takes an Integer, so
	 * callers convert before the lookup.
	 */
	public static final String FIELD_CD_NACIONA = "CdNacionalidade";
	/**
	 * The count and find "ByPartial" methods take the same dsNacionalidade pattern. This lets a
	 * count size the result of the matching find.
	 */
	public static final String FIELD_DS_NACIONA = "DsNacionalidade";
	public static final String FIELD_DS_PAIS = "DsPais";
	public static final String FIELD_ISO = "ISO";
	protected final Class<NacionalidadesData> DATA_OBJECT_CLASS = NacionalidadesData.class;
	
	
	/**
	 * Count all Nacionalidades
	 * @return The number of Nacionalidades
	 * @throws SQLException
	 */
	public abstract long countAll () throws SQLException;
	

	/** 
	 * Count all Nacionalidades that match the pattern on DsNacionalidade
	 * @param dsNacionalidade
	 * @return
	 * @throws SQLException
	 */
	public abstract long countAllByPartialNacionalidade ( String dsNacionalidade ) throws SQLException;
	
	
	/**
	 * Find all Nacionalidades
	 * @param orderby
	 * @return
	 * @throws SQLException
	 */
	public abstract ArrayList<NacionalidadesData> findAll (OrderByClause orderby) throws SQLException;
	
	
	/**
	 * Find all Nacionalidades that match the pattern on DsNacionalidade
	 * @param dsNacionalidade
	 * @param orderby
	 * @return
	 * @throws SQLException
	 */
	public abstract ArrayList<NacionalidadesData> findAllByPartialNacionalidade (String dsNacionalidade, OrderByClause orderby) throws SQLException;
	
	
	/** 
	 * Find a nacionalidade by CdNacionalidade
	 * @param cdNacionalidade
	 * @return
	 * @throws SQLException
	 */
	public abstract NacionalidadesData findNacionalidadeById (Integer cdNacionalidade) throws SQLException;
		
}
