/*
 * Holds optional search criteria that a caller fills in before a lookup. Each setter stores its
 * value unchanged and each getter hands it back, with no checks, defaults or links between fields.
 * Every object field starts as null and the two primitives start as 0 and false, so an untouched
 * filter carries no criterion and a reader has to treat null as "not set". Sorting travels with
 * the criteria through orderBy and orderByStyle, so one object carries both what to match and how
 * to order.
 */
package model.csh.dao;

import util.sql.OrderByClause;

public class SumariosDataFilter {

	private String anoLect = null;
	private String cdCursoTurma = null;
	/**
	 * Numeric codes use boxed types so that null can mean the criterion is absent; unboxing one of
	 * them without a null check throws NullPointerException.
	 */
	private Integer cdDepart = null;
	private Long cdDiscip = null;
	private Integer cdEstado = null;
	private Integer cdInstituic = null;
	private Long cdSumario = null;
	private String cdTipoOcup = null;
	private String cdTurma = null;
	private Long codAluno = null;
	private Integer codCurso = null;
	private Integer codFuncionario = null;
	private String dsDiscip = null;
	/**
	 * Both dates are kept as raw strings, and no format or ordering between initDate and endDate
	 * is checked here, so an end before the start is stored as given.
	 */
	private String endDate = null;
	private String initDate = null;
	/**
	 * Stays null unless setOrderBy is called; it and orderByStyle are independent, so setting one
	 * leaves the other as it was.
	 */
	private OrderByClause orderBy = null;
	/**
	 * Primitive, so it cannot be unset: 0 is both the default and an ordinary value, and nothing
	 * limits its range.
	 */
	private int orderByStyle = 0;
	private String periodo = null;
	private String texto = null;
	private String turmaUnica = null;
	/**
	 * Primitive flag defaulting to false; unlike the boxed fields it has no "not set" state.
	 */
	private boolean useDiasLanc = false;
	
	public String getAnoLect() {
		return anoLect;
	}
	public String getCdCursoTurma() {
		return cdCursoTurma;
	}
	public Integer getCdDepart() {
		return cdDepart;
	}
	public Long getCdDiscip() {
		return cdDiscip;
	}
	public Integer getCdEstado() {
		return cdEstado;
	}
	public Integer getCdInstituic() {
		return cdInstituic;
	}
	public Long getCdSumario() {
		return cdSumario;
	}
	public String getCdTipoOcup() {
		return cdTipoOcup;
	}
	public String getCdTurma() {
		return cdTurma;
	}
	public Long getCodAluno() {
		return codAluno;
	}
	public Integer getCodCurso() {
		return codCurso;
	}
	public Integer getCodFuncionario() {
		return codFuncionario;
	}
	public String getDsDiscip() {
		return dsDiscip;
	}
	public String getEndDate() {
		return endDate;
	}
	public String getInitDate() {
		return initDate;
	}
	public OrderByClause getOrderBy() {
		return orderBy;
	}
	public int getOrderByStyle() {
		return orderByStyle;
	}
	public String getPeriodo() {
		return periodo;
	}
	public String getTexto() {
		return texto;
	}
	public String getTurmaUnica() {
		return turmaUnica;
	}
	public boolean isUseDiasLanc() {
		return useDiasLanc;
	}
	/**
	 * Setters accept null, which puts that criterion back to its unset state.
	 */
	public void setAnoLect(String anoLect) {
		this.anoLect = anoLect;
	}
	public void setCdCursoTurma(String cdCursoTurma) {
		this.cdCursoTurma = cdCursoTurma;
	}
	public void setCdDepart(Integer cdDepart) {
		this.cdDepart = cdDepart;
	}
	public void setCdDiscip(Long cdDiscip) {
		this.cdDiscip = cdDiscip;
	}
	public void setCdEstado(Integer cdEstado) {
		this.cdEstado = cdEstado;
	}
	public void setCdInstituic(Integer cdInstituic) {
		this.cdInstituic = cdInstituic;
	}
	public void setCdSumario(Long cdSumario) {
		this.cdSumario = cdSumario;
	}
	public void setCdTipoOcup(String cdTipoOcup) {
		this.cdTipoOcup = cdTipoOcup;
	}
	public void setCdTurma(String cdTurma) {
		this.cdTurma = cdTurma;
	}
	public void setCodAluno(Long codAluno) {
		this.codAluno = codAluno;
	}
	public void setCodCurso(Integer codCurso) {
		this.codCurso = codCurso;
	}
	public void setCodFuncionario(Integer codFuncionario) {
		this.codFuncionario = codFuncionario;
	}
	public void setDsDiscip(String dsDiscip) {
		this.dsDiscip = dsDiscip;
	}
	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}
	public void setInitDate(String initDate) {
		this.initDate = initDate;
	}
	
	public void setOrderBy(OrderByClause orderBy) {
		this.orderBy = orderBy;
	}
	
	public void setOrderByStyle(int orderByStyle) {
		this.orderByStyle = orderByStyle;
	}
	
	public void setPeriodo(String periodo) {
		this.periodo = periodo;
	}
	public void setTexto(String texto) {
		this.texto = texto;
	}
	public void setTurmaUnica(String turmaUnica) {
		this.turmaUnica = turmaUnica;
	}
	public void setUseDiasLanc(boolean useDiasLanc) {
		this.useDiasLanc = useDiasLanc;
	}
	
}
