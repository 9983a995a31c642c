package model.siges.dao;

/**
 * Holder for a nationality row. All four fields are Strings that default to null.
 */
public class NacionalidadesData  {
	
	private String cdNacionalidade = null;
	private String dsNacionalidade = null;
	private String dsPais = null;
	/**
	 * The field is named ISO in capitals, so the accessors are getISO and setISO. The setter's
	 * lowercase parameter iso avoids shadowing, so it assigns without this.
	 */
	private String ISO = null;
	
	/** cdNacionalidade 
	 * @return Returns the cdNacionalidade.
	 */
	public String getCdNacionalidade() {
		return cdNacionalidade;
	}
	
	
	/** dsNacionalidade 
	 * @return Returns the dsNacionalidade.
	 */
	public String getDsNacionalidade() {
		return dsNacionalidade;
	}
	
	
	/** dsPais 
	 * @return Returns the dsPais.
	 */
	public String getDsPais() {
		return dsPais;
	}
	
	
	/** ISO 
	 * @return Returns the iSO.
	 */
	public String getISO() {
		return ISO;
	}
	
	
	/** cdNacionalidade 
	 * @param cdNacionalidade The cdNacionalidade to set.
	 */
	public void setCdNacionalidade(String cdNacionalidade) {
		this.cdNacionalidade = cdNacionalidade;
	}
	
	
	/** dsNacionalidade 
	 * @param dsNacionalidade The dsNacionalidade to set.
	 */
	public void setDsNacionalidade(String dsNacionalidade) {
		this.dsNacionalidade = dsNacionalidade;
	}
	
	
	/** dsPais 
	 * @param dsPais The dsPais to set.
	 */
	public void setDsPais(String dsPais) {
		this.dsPais = dsPais;
	}
	
	
	/** ISO 
	 * @param iso The iSO to set.
	 */
	public void setISO(String iso) {
		ISO = iso;
	}
	
}
