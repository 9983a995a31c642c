package model.csp.dao;

/**
 * Named as a type by DocumentoHome; no code fills it yet.
 */
public class FuncionarioData {
}
