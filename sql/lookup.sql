-- The lookup schema of one land, created by setup.sh in each lookup database. The functions are
-- the ones LookupDao calls: each returns its rows distinct and sorted, matching the start of what
-- it is given, without regard to case.

CREATE TABLE IF NOT EXISTS address (
    plz text, ort text, strasse text, hausnummer text,
    vorname text, nachname text, anrede text, telefon text
);
CREATE TABLE IF NOT EXISTS firma (name text);
CREATE TABLE IF NOT EXISTS vorname (vorname text, anrede text);
CREATE TABLE IF NOT EXISTS domain (domain text);
CREATE TABLE IF NOT EXISTS vorwahl (vorwahl text, mobile boolean DEFAULT false);
CREATE TABLE IF NOT EXISTS titel (titel text);

-- true when value starts with prefix, ignoring case
CREATE OR REPLACE FUNCTION sp_starts(value text, prefix text) RETURNS boolean
    LANGUAGE sql IMMUTABLE AS $$ SELECT starts_with(lower(coalesce($1, '')), lower(coalesce($2, ''))) $$;

CREATE OR REPLACE FUNCTION sp_lookupplzort(text, text) RETURNS TABLE (ort text) LANGUAGE sql AS $$
    SELECT DISTINCT a.ort FROM address a WHERE sp_starts(a.plz, $1) AND sp_starts(a.ort, $2) ORDER BY 1 $$;

CREATE OR REPLACE FUNCTION sp_lookuport_strasse_plz(text, text) RETURNS TABLE (plz text) LANGUAGE sql AS $$
    SELECT DISTINCT a.plz FROM address a
    WHERE sp_starts(a.ort, $1) AND (sp_starts(a.strasse, $2) OR sp_starts(a.plz, $2)) ORDER BY 1 $$;

CREATE OR REPLACE FUNCTION sp_lookupstrasse(text, text, text) RETURNS TABLE (strasse text) LANGUAGE sql AS $$
    SELECT DISTINCT a.strasse FROM address a
    WHERE sp_starts(a.plz, $1) AND sp_starts(a.ort, $2) AND sp_starts(a.strasse, $3) ORDER BY 1 $$;

CREATE OR REPLACE FUNCTION sp_lookupphone(text)
    RETURNS TABLE (plz text, ort text, vorname text, nachname text, strasse text, hausnummer text, anrede text)
    LANGUAGE sql AS $$
    SELECT DISTINCT a.plz, a.ort, a.vorname, a.nachname, a.strasse, a.hausnummer, a.anrede
    FROM address a WHERE a.telefon = $1 ORDER BY 1, 2, 3, 4, 5, 6, 7 $$;

CREATE OR REPLACE FUNCTION sp_lookupvornameanrede(text) RETURNS TABLE (vorname text, anrede text) LANGUAGE sql AS $$
    SELECT DISTINCT v.vorname, v.anrede FROM vorname v WHERE sp_starts(v.vorname, $1) ORDER BY 1, 2 $$;

CREATE OR REPLACE FUNCTION sp_lookupnachname(text) RETURNS TABLE (nachname text) LANGUAGE sql AS $$
    SELECT DISTINCT a.nachname FROM address a WHERE sp_starts(a.nachname, $1) ORDER BY 1 $$;

CREATE OR REPLACE FUNCTION sp_lookupfirma(text) RETURNS TABLE (name text) LANGUAGE sql AS $$
    SELECT DISTINCT f.name FROM firma f WHERE sp_starts(f.name, $1) ORDER BY 1 $$;

CREATE OR REPLACE FUNCTION sp_lookupdomain(text) RETURNS TABLE (domain text) LANGUAGE sql AS $$
    SELECT DISTINCT d.domain FROM domain d WHERE sp_starts(d.domain, $1) ORDER BY 1 $$;

CREATE OR REPLACE FUNCTION sp_loaddomain() RETURNS TABLE (domain text) LANGUAGE sql AS $$
    SELECT * FROM sp_lookupdomain('') $$;

-- landline area codes when mobile is false, mobile ones when true, both when null
CREATE OR REPLACE FUNCTION sp_vorwahl(text, boolean) RETURNS TABLE (vorwahl text) LANGUAGE sql AS $$
    SELECT DISTINCT v.vorwahl FROM vorwahl v
    WHERE sp_starts(v.vorwahl, $1) AND ($2 IS NULL OR v.mobile = $2) ORDER BY 1 $$;

CREATE OR REPLACE FUNCTION sp_loadvorwahl() RETURNS TABLE (vorwahl text) LANGUAGE sql AS $$
    SELECT * FROM sp_vorwahl('', null) $$;
CREATE OR REPLACE FUNCTION sp_lookupvorwahl(text) RETURNS TABLE (vorwahl text) LANGUAGE sql AS $$
    SELECT * FROM sp_vorwahl($1, null) $$;
CREATE OR REPLACE FUNCTION sp_loadvorwahl_mobile_telefon(text) RETURNS TABLE (vorwahl text) LANGUAGE sql AS $$
    SELECT * FROM sp_vorwahl($1, null) $$;
CREATE OR REPLACE FUNCTION sp_loadvorwahl_telefon(text) RETURNS TABLE (vorwahl text) LANGUAGE sql AS $$
    SELECT * FROM sp_vorwahl($1, false) $$;
CREATE OR REPLACE FUNCTION sp_loadvorwahl_mobile(text) RETURNS TABLE (vorwahl text) LANGUAGE sql AS $$
    SELECT * FROM sp_vorwahl($1, true) $$;

CREATE OR REPLACE FUNCTION sp_loadtitel() RETURNS TABLE (titel text) LANGUAGE sql AS $$
    SELECT DISTINCT t.titel FROM titel t ORDER BY 1 $$;
