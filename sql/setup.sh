#!/usr/bin/env bash
# Creates on a local PostgreSQL the roles, databases and schemas that the code names, with the
# passwords it names. Run it as the PostgreSQL superuser, e.g. `su postgres -c "bash sql/setup.sh"`;
# running it again changes nothing.
set -euo pipefail
here=$(cd "$(dirname "$0")" && pwd)
cd /tmp
export PGOPTIONS="-c client_min_messages=warning"

q() { psql -X -q -v ON_ERROR_STOP=1 "$@"; }

# role NAME PASSWORD
role() {
    q -d postgres -c "DO \$\$ BEGIN
        IF NOT EXISTS (SELECT FROM pg_roles WHERE rolname = '$1') THEN CREATE ROLE \"$1\" LOGIN; END IF;
    END \$\$; ALTER ROLE \"$1\" PASSWORD '$2';"
}

# database NAME OWNER
database() {
    if [ -z "$(q -d postgres -tAc "SELECT 1 FROM pg_database WHERE datname = '$1'")" ]; then
        createdb -O "$2" "$1"
    fi
}

# schema DATABASE SCHEMA OWNER [SQL-FILE]: the file runs as OWNER inside SCHEMA
schema() {
    q -d "$1" -c "CREATE SCHEMA IF NOT EXISTS \"$2\" AUTHORIZATION \"$3\""
    if [ -n "${4:-}" ]; then
        q -d "$1" -c "SET ROLE \"$3\"; SET search_path TO \"$2\";" -f "$4"
    fi
}

role postgres '<db-password>'
role ps_client '<db-password>'
role ps_time '<db-password>'
role ps_webproduction '<db-password>'
role saga_twotype1 '<password>'
role ps_lookup '<db-password>'

# message databases of ShowMessage and ShowMessageAdmin
database Production1 postgres
schema Production1 saga_twotype1 saga_twotype1

# job database (EAS) of ConnectionDB.execute, getFTPInfo and importJobs; Production1 also serves
# getConTimeManagement and getUserDBCon
database EAS ps_client
schema EAS az_polo ps_client "$here/eas.sql"

# lookup databases, one per land, and the pet lookup database
while read -r db schema; do
    database "$db" ps_lookup
    schema "$db" "$schema" ps_lookup "$here/lookup.sql"
done <<'LANDS'
klicktel_2005 address
austria address_austria
slowakai address_slowakai
netherland address_netherland
belegium address_belegium
frankreich address_frankreich
polen address_polen
slovania address_slovania
swiss address_swiss
tschech address_tschech
kroatien address_kroatien
hungary address_hungary
spain address_spain
romani address_romani
england address_england
LANDS
database lookup ps_lookup
schema lookup thucung ps_lookup
